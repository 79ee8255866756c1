/*
 * Holds a non-null name; equality, hash and string form all come from that name alone.
 */
package unnamed;

public final class TypeAlias extends Guards {
    public final String name;

    public TypeAlias(String name) {
        // Throws NullPointerException for a null name.
        name.getClass();
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TypeAlias) {
            TypeAlias typeAlias = (TypeAlias) obj;
            return ObjectEquality.areEqual(this.name, typeAlias.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return CrsGroup.appendField(new StringBuilder("TypeAlias(name="), this.name, ')');
    }
}
