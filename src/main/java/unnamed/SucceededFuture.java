/*
 * Completes the future with a shared success sentinel and ignores obj. The compare-and-set lets
 * only the first completion win and release waiters.
 */
package unnamed;

public final class SucceededFuture extends AbstractFutureBase {
    public final boolean complete(Object obj) {
        boolean didComplete = AbstractFutureBase.valueUpdater.compareAndSet(this, null, AbstractFutureBase.SUCCESS_SENTINEL);
        if (didComplete) {
            AbstractFutureBase.releaseWaiters(this);
            return true;
        }
        return false;
    }
}
