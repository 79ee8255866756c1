/*
 * Worker that sends tasks to a shared executor and tracks them in a timed queue and an immediate
 * queue, both held by a parent queue so that one dispose reaches everything. After dispose,
 * schedule returns an empty disposable and scheduleNow drops the runnable silently.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ScheduledWorker extends SchedulerBase {
	public volatile boolean disposed;

	public final TaskQueue timedTasks;
	public final TaskQueue immediateTasks;
	public final TaskQueue tasks;

	public final ThreadPoolWrapper executor;

	public ScheduledWorker(ThreadPoolWrapper executor) {
		this.executor = executor;
		this.immediateTasks = new TaskQueue((byte) 1);
		this.timedTasks = new TaskQueue((byte) 0);
		this.tasks = new TaskQueue((byte) 1);
		this.tasks.add(immediateTasks);
		this.tasks.add(timedTasks);
	}

	@Override
	public final Disposable schedule(Runnable action, long delay, TimeUnit unit) {
		if (disposed) {
			return EmptyDisposable.INSTANCE;
		}

		return executor.submit(action, delay, unit, timedTasks);
	}

	@Override
	public final void scheduleNow(Runnable runnable) {
		if (disposed) {
			return;
		}

		executor.submit(runnable, 0L, TimeUnit.MILLISECONDS, immediateTasks);
	}

	@Override
	public final void dispose() {
		if (!disposed) {
			disposed = true;

			tasks.dispose();
		}
	}
}
