/*
 * Future that runs a wrapped Runnable itself and records any failure.
 */
package unnamed;

public final class RunnableFutureTask extends AbstractResultFuture implements Runnable
{
    public final Runnable task;
    
    public RunnableFutureTask(final Runnable task) {
        // Forces a NullPointerException at construction when the task is null.
        task.getClass();
        this.task = task;
    }
    
    @Override
    public final String pendingToString() {
        final String value = this.task.toString();
        final int length = value.length();
        final StringBuilder sb2 = new StringBuilder(length + 7);
        sb2.append("task=[");
        sb2.append(value);
        sb2.append("]");
        return sb2.toString();
    }
    
    @Override
    public final void run() {
        try {
            this.task.run();
        }
        catch (Throwable t) {
            // The failure is stored in the future before being rethrown, so both the future and
            // the caller of run receive it.
            this.setException(t);
            throw t;
        }
    }
}
