/*
 * Immutable pair of ints whose equality, hash and string form all depend on both fields.
 */
package unnamed;

public final class ObjectCounts {
    public final int owner;
    public final int current;

    public ObjectCounts(int owner, int current) {
        this.owner = owner;
        this.current = current;
    }

    @Override
    public final boolean equals(Object $param) {
        if (this == $param) return true;
        if (!($param instanceof ObjectCounts)) return false;
        final ObjectCounts other = (ObjectCounts) $param;
        if (this.owner != other.owner) return false;
        if (this.current != other.current) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int PRIME = 31;
        // The hash is 31 * owner + current, so (1, 2) hashes to 33 and collides with (0, 33).
        int result = Integer.hashCode(this.owner) * PRIME;
        return Integer.hashCode(this.current) + result;
    }

    @Override
    public final String toString() {
        return "ObjectCounts(owner=" + this.owner + ", current=" + this.current + ")";
    }
}
