/*
 * Value key that wraps a string and uses it for equality, hashing and display.
 */
package unnamed;

public final class TextValue implements ValueKey {
    public final String value;

    /**
     * value must be non-null, since equals and hashCode call methods on it.
     */
    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another TextValue can be equal, and only when the strings match exactly.
        if (!(object instanceof TextValue)) {
            return false;
        } else {
            TextValue other = (TextValue) object;
            return this.value.equals(other.value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
