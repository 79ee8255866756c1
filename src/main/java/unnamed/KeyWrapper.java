/*
 * Equality and hashing go entirely through the wrapped KeyValue, which each wrapper creates itself
 * from false.
 */
package unnamed;

public final class KeyWrapper extends KeyBase {

    public final KeyValue key = new KeyValue(false);

    @Override
    public boolean equals(final Object other) {
        return other == this || (other instanceof KeyWrapper && ((KeyWrapper) other).key.equals(this.key));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
