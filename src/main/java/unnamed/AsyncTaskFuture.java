/*
 * Wraps either a plain Callable or a FutureCallable as a CancellableTask that computes a result
 * and then settles an owning TaskFuture with it. The kind byte set by the constructor (1 for a
 * Callable, 0 for a FutureCallable) decides how compute runs the stored work, how describe prints
 * it and how onSuccess hands the result to the owner. onSuccess adopts a FutureCallable's returned
 * FutureResult through completeWith but completes directly with a Callable's value, while
 * onFailure fails the owner the same way for both kinds.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncTaskFuture extends CancellableTask {

    public final byte kind;
    public final Object work;
    public final TaskFuture future;

    public AsyncTaskFuture(TaskFuture owner, Callable callable) {
        super((byte) 1);
        this.kind = (byte) 1;
        this.future = owner;
        // Throws a NullPointerException right away when callable is null; the FutureCallable
        // constructor makes no such check.
        callable.getClass();
        this.work = callable;
    }

    public AsyncTaskFuture(TaskFuture owner, FutureCallable asyncCallable) {
        super((byte) 1);
        this.kind = (byte) 0;
        this.future = owner;
        this.work = asyncCallable;
    }

    @Override
    public final Object compute() {
        try {
            Object call;
            byte b = this.kind;
            Object obj = this.work;
            now:
            {
                switch (b) {
                    case 0:
                        FutureCallable asyncCallable = (FutureCallable) obj;
                        FutureResult result = asyncCallable.call();
                        if (result != null) {
                            call = result;
                            break now;
                        }
                        // A FutureCallable must return a future, so a null result is reported
                        // through Diagnostics and compute returns null instead of a FutureResult.
                        Diagnostics.reportNull(MessageFormatter.format("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable));
                        call = null;
                        break now;
                    default:
                        call = ((Callable) obj).call();
                        break now;
                }
            }
            return call;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only gives the catch block
            // a statement that ends it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final String describe() {
        byte b = this.kind;
        Object obj = this.work;
        switch (b) {
            case 0:
                return ((FutureCallable) obj).toString();
            default:
                return ((Callable) obj).toString();
        }
    }

    @Override
    public final boolean isOwnerDone() {
        byte b = this.kind;
        ResultFuture owner = this.future;
        switch (b) {
            case 0:
                return owner.isDone();
            default:
                return owner.isDone();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        byte b = this.kind;
        ResultFuture owner = this.future;
        switch (b) {
            case 0:
                // For kind 0 the value from compute is the FutureResult the FutureCallable
                // returned, so the owner takes its outcome from that future rather than from a
                // plain value.
                owner.completeWith((FutureResult) obj);
                return;
            default:
                owner.complete(obj);
                return;
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        byte b = this.kind;
        ResultFuture owner = this.future;
        switch (b) {
            case 0:
                owner.fail(th);
                return;
            default:
                owner.fail(th);
                return;
        }
    }

    // Lets checked exceptions from the callable pass through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown as it is, with no wrapper.
        throw (T) thrown;
    }
}
