/*
 * Keeps the given Holder; the params argument is accepted but not stored.
 */
package unnamed;

public final class ValueHolder {
    public final Holder value;

    public ValueHolder(Holder value, Params params) {
        this.value = value;
    }
}
