/*
 * Fixed description of one ordinary parameter of a callable: its container, name, type, position
 * and nullability. It always reports the VALUE kind and is never optional or vararg.
 */
package unnamed;

public final class ParameterDescriptor extends ParameterBase {
    public final CallableContainer container;
    public final String name;
    public final TypeReference type;
    /**
     * The parameter's position as supplied by the caller; no range check is done here.
     */
    public final int index;
    public final ParameterKind visibility;
    public final boolean nullable;

    @Override
    public final boolean isOptional() {
        return false;
    }

    @Override
    public final boolean isVararg() {
        return false;
    }

    public ParameterDescriptor(CallableContainer container, String name, TypeReference type, int index, boolean nullable) {
        this.container = container;
        this.name = name;
        this.type = type;
        this.index = index;
        // The kind is not a constructor argument, so every instance reports VALUE through getKind.
        this.visibility = ParameterKind.VALUE;
        this.nullable = nullable;
    }

    @Override
    public final DeclarationContainer getContainer() {
        return this.container;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final TypeReference getType() {
        return this.type;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final ParameterKind getKind() {
        return this.visibility;
    }

    @Override
    public final boolean isNullable() {
        return this.nullable;
    }
}
