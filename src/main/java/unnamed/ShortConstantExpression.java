/*
 * A constant holding a short, typed as the module's built-in SHORT primitive and printed as Kotlin
 * source that converts an int to a short.
 */
package unnamed;

public final class ShortConstantExpression extends ConstantValue {
    public ShortConstantExpression(short s) {
        super(Short.valueOf(s));
    }

    @Override
    public final AbstractKotlinType getType(ModuleContext module) {
        module.getClass();
        BuiltIns builtIns = module.getBuiltIns();
        builtIns.getClass();
        return builtIns.getPrimitiveType(PrimitiveType.SHORT);
    }

    @Override
    public final String toString() {
        // Prints the numeric value followed by ".toShort()"; for example 5 gives "5.toShort()" and
        // -3 gives "-3.toShort()".
        return ((Number) this.value).intValue() + ".toShort()";
    }
}
