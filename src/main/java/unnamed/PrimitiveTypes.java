/*
 * Holds one shared PrimitiveType constant for each of the eight primitive kinds. The string form
 * of any subclass instance comes from TaggedValue.toDescriptor.
 */
package unnamed;

public abstract class PrimitiveTypes {
    @Override
    public final String toString() {
        // Delegates to TaggedValue.toDescriptor, so the text is whatever descriptor that helper
        // builds for this instance.
        return TaggedValue.toDescriptor(this);
    }
    public static final PrimitiveType BOOLEAN_TYPE = new PrimitiveType(TypeKind.BOOLEAN);

    public static final PrimitiveType CHAR_TYPE = new PrimitiveType(TypeKind.CHAR);

    public static final PrimitiveType BYTE_TYPE = new PrimitiveType(TypeKind.BYTE);

    public static final PrimitiveType SHORT_TYPE = new PrimitiveType(TypeKind.SHORT);

    public static final PrimitiveType INT_TYPE = new PrimitiveType(TypeKind.INT);

    public static final PrimitiveType FLOAT_TYPE = new PrimitiveType(TypeKind.FLOAT);

    public static final PrimitiveType LONG_TYPE = new PrimitiveType(TypeKind.LONG);

    public static final PrimitiveType DOUBLE_TYPE = new PrimitiveType(TypeKind.DOUBLE);
}
