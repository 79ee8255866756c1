/*
 * Singleton dispatcher that hands every task to the shared CoroutineContext scheduler, with the
 * last flag marking yields.
 */
package unnamed;

public final class IoDispatcher extends BaseCoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContextHolder coroutineContextHolder, Runnable runnable) {
        CoroutineContext.INSTANCE.scheduler.dispatchTask(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContextHolder coroutineContextHolder, Runnable runnable) {
        // Differs from dispatch only in passing true as the final flag.
        CoroutineContext.INSTANCE.scheduler.dispatchTask(runnable, true, true);
    }

    @Override
    public final BaseCoroutineDispatcher limitedParallelism(int n) {
        ParallelismChecks.checkParallelism(n);
        // Requests at or above the scheduler's maxPoolSize cannot narrow anything, so this
        // dispatcher is returned; smaller values go to the superclass.
        if (n >= SchedulerDefaults.maxPoolSize) {
            return this;
        }
        return super.limitedParallelism(n);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
