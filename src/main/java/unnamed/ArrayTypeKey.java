/*
 * Value key for an array type that pairs an element class id with a nesting depth. Equality and
 * hashing use both fields, and toString renders the type as nested Kotlin array syntax.
 */
package unnamed;

public final class ArrayTypeKey {
    public final ClassId elementType;
    public final int dimensions;

    public ArrayTypeKey(ClassId classId, int dimensions) {
        this.elementType = classId;
        this.dimensions = dimensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArrayTypeKey
                && this.elementType.equals(((ArrayTypeKey) obj).elementType)
                && this.dimensions == ((ArrayTypeKey) obj).dimensions) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.elementType.hashCode();
        int hashcode = Integer.hashCode(dimensions);
        // Uses the usual 31-multiplier combination, so keys that are equal in both fields hash
        // alike.
        return (hashCode * 31) + hashcode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Example: an element that prints as X with dimensions 2 yields
        // kotlin/Array<kotlin/Array<X>>. Dimensions 0 yields just X.
        for (int i = 0; i < dimensions; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(elementType);
        for (int i2 = 0; i2 < dimensions; i2++) {
            sb.append(">");
        }
        return sb.toString();
    }
}
