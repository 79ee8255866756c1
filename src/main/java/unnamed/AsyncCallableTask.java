/*
 * Adapts either a plain Callable or an AsyncCallable into an AbstractTask whose outcome goes into
 * one CallableFuture. The kind byte is fixed by whichever constructor ran: 1 for a Callable, 0 for
 * an AsyncCallable. Each override switches on that byte. runTask produces the value, onSuccess or
 * onFailure publishes it to the shared future, and isDone reads that same future's state.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AsyncCallableTask extends AbstractTask {
    /**
     * Branch selector for every override: 0 means task holds an AsyncCallable and 1 means it holds
     * a plain Callable.
     */
    public final byte kind;
    public final CallableFuture future;
    public final Object task;

    public AsyncCallableTask(CallableFuture future, Callable callable) {
        super((byte) 0);
        this.kind = 1;
        this.future = future;
        // Fails fast with a NullPointerException when callable is null, before anything is stored
        // in task.
        callable.getClass();
        this.task = callable;
    }

    @Override
    public final void onFailure(Throwable th) {
        byte b2 = this.kind;
        CallableFuture future = this.future;
        switch (b2) {
            case 0:
                future.setException(th);
                return;
            default:
                future.setException(th);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        byte b2 = this.kind;
        CallableFuture future = this.future;
        switch (b2) {
            case 0:
                // For kind 0 the value from runTask is itself a CallableFuture, so it is cast to
                // Registration and chained through setFuture rather than stored with set.
                future.setFuture((Registration) obj);
                return;
            default:
                future.set(obj);
                return;
        }
    }

    @Override
    public final boolean isDone() {
        byte b2 = this.kind;
        CallableFuture future = this.future;
        switch (b2) {
            case 0:
                return future.isDone();
            default:
                return future.isDone();
        }
    }

    @Override
    public final Object runTask() {
        try {
            byte b2 = this.kind;
            Object obj = this.task;
            switch (b2) {
                case 0:
                    AsyncCallable asyncCallable = (AsyncCallable) obj;
                    // For kind 0 the AsyncCallable's inner callable is wrapped in a new
                    // CallableFuture and handed to DirectExecutor.INSTANCE; that future, not the
                    // callable's value, becomes the task result.
                    CallableFuture future = new CallableFuture((Callable) asyncCallable.callable);
                    DirectExecutor.INSTANCE.execute(future);
                    Preconditions4.warn("AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", future, asyncCallable);
                    return future;
                default:
                    return ((Callable) obj).call();
            }
        } catch (Throwable th) {
            // Any checked or unchecked throwable from call() leaves this method with its original
            // type, without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String describe() {
        byte b2 = this.kind;
        Object obj = this.task;
        switch (b2) {
            case 0:
                return ((AsyncCallable) obj).toString();
            default:
                return ((Callable) obj).toString();
        }
    }

    public AsyncCallableTask(CallableFuture future, AsyncCallable asyncCallable) {
        super((byte) 0);
        this.kind = 0;
        this.future = future;
        this.task = asyncCallable;
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
