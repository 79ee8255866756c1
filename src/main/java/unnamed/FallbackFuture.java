/*
 * A FutureBase that completes directly with each successful result, and on failure asks the
 * supplied RecoveryFunction to turn the throwable into a value.
 */
package unnamed;

public final class FallbackFuture extends FutureBase {
    public FallbackFuture(Registration registration, Class cls, Object obj) {
        super(registration, cls, obj);
    }

    @Override
    public final Object recover(Object obj, Throwable th) {
        return ((RecoveryFunction) obj).apply(th);
    }

    @Override
    public final void onResult(Object obj) {
        complete(obj);
    }
}
