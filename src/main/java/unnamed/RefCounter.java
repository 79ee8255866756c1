/*
 * Adjusts a counter on a target chosen by kind. Kind 0 treats the target as ComposerImpl and
 * changes refCount; any other kind treats it as ReferenceHolder and changes count.
 */
package unnamed;

public final class RefCounter {
    public final byte kind;
    public final Object target;

    public RefCounter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target whose class does not match kind fails with ClassCastException.
     */
    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl) this.target).refCount--;
                break;
            default:
                ((ReferenceHolder) this.target).count--;
                break;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((ComposerImpl) this.target).refCount++;
                break;
            default:
                ((ReferenceHolder) this.target).count++;
                break;
        }
    }
}
