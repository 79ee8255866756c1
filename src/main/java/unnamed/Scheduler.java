package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    // Reads the scheduler system properties; the results are not kept.
    static {
        Boolean.getBoolean("rx2.scheduler.use-nanotime");
        long toleranceMinutes =
                Long.getLong("rx2.scheduler.drift-tolerance", 15L);
        TimeUnit.MINUTES.toNanos(toleranceMinutes);
    }

    /**
     * Creates a new {@link Worker} that represents serial execution of actions.
     *
     * @return a Worker representing a serial queue of actions to be executed
     */
    public abstract Worker createWorker();

    /**
     * Schedules the given task on this Scheduler without any time delay.
     * <p>
     * The default implementation creates a worker via {@link #createWorker()},
     * schedules the task with it and returns the task as a {@link Disposable}.
     *
     * @param run the task to schedule
     * @return a Disposable that can be used to cancel the task
     */
    public Disposable scheduleDirect(Runnable run) {
        Worker w = createWorker();

        DisposeTask sr = new DisposeTask(run, w);

        w.schedule(sr, 0L, TimeUnit.NANOSECONDS);

        return sr;
    }
}
