/*
 * Immutable simple type node with a head, an argument list, a nullability flag and a member scope.
 * Nullability changes and new annotations return wrapper nodes around this instance. Refinement
 * delegates to the stored function and falls back to this type when that function returns null.
 */
package unnamed;

import java.util.List;

public final class SimpleKotlinType extends SimpleTypeNode {
    public final TypeHead attributes;
    public final List arguments;
    public final boolean nullable;
    public final TypeScope delegate;
    public final OneArgFunction refiner;

    public SimpleKotlinType(TypeHead head, List list, boolean z, TypeScope scope, OneArgFunction function) {
        // These getClass calls reject a null head, argument list or scope with a
        // NullPointerException.
        head.getClass();
        list.getClass();
        scope.getClass();
        attributes = head;
        arguments = list;
        nullable = z;
        delegate = scope;
        refiner = function;
        // Error scopes are refused unless they are also the allowed error subtype.
        if ((scope instanceof ErrorTypeScope) && !(scope instanceof AllowedErrorScope)) {
            throw new IllegalStateException(
                    "SimpleTypeImpl should not be created for error type: " + scope + "\n" + head);
        }
    }

    @Override
    public final TypeScope getDelegate() {
        return this.delegate;
    }

    @Override
    public final List getArguments() {
        return this.arguments;
    }

    @Override
    public final TypeAttributeSet getAnnotations() {
        // Annotations are always reported as empty here. Non-empty ones are attached by wrapping,
        // through replaceAnnotationsImpl.
        TypeAttributeSet.Companion.getClass();
        return TypeAttributeSet.EMPTY;
    }

    @Override
    public final TypeHead getAttributes() {
        return this.attributes;
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public final TypeNode refine(TypeRefiner typeRefiner) {
        SimpleTypeNode invoke = (SimpleTypeNode) refiner.invoke(typeRefiner);
        return invoke == null ? this : invoke;
    }

    @Override
    public final UnwrappedTypeNode withNullability(boolean z) {
        return makeNullable(z);
    }

    @Override
    public final UnwrappedTypeNode refineType(TypeRefiner typeRefiner) {
        SimpleTypeNode invoke = (SimpleTypeNode) refiner.invoke(typeRefiner);
        return invoke == null ? this : invoke;
    }

    @Override
    public final UnwrappedTypeNode replaceAnnotations(TypeAttributeSet attributeSet) {
        return replaceAnnotationsImpl(attributeSet);
    }

    @Override
    public final SimpleTypeNode makeNullable(boolean z) {
        // Returns this when the nullability already matches. Otherwise it wraps this node, with
        // byte 1 for nullable and 0 for non-null.
        return z == this.nullable ? this : z ? new NullabilityWrapper(this, (byte) 1) : new NullabilityWrapper(this, (byte) 0);
    }

    @Override
    public final SimpleTypeNode replaceAnnotationsImpl(TypeAttributeSet attributeSet) {
        attributeSet.getClass();
        // An empty attribute set keeps this instance; any other set wraps it in an
        // AttributedSimpleType.
        return attributeSet.isEmpty() ? this : new AttributedSimpleType(this, attributeSet);
    }
}
