/*
 * A pipeline step that, on its first execute only, queues the owner's notifyListeners in a batch
 * from the owner's scheduler and submits it. Every call, including the first, returns proceed.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RunOnceTask extends PipelineStep {
    final ListenerOwner owner;
    private final AtomicBoolean started = new AtomicBoolean(false);

    public RunOnceTask(ListenerOwner listenerOwner) {
        Objects.requireNonNull(listenerOwner);
        this.owner = listenerOwner;
    }

    // Schedules the owner's callback only on the first execution.
    @Override
    public final StepResult execute(StepInput input) {
        // compareAndSet lets exactly one caller win even when calls run at the same time, so
        // listeners are queued at most once per task.
        if (this.started.compareAndSet(false, true)) {
            ListenerOwner listenerOwner = this.owner;
            RunnableBatch batch = listenerOwner.getScheduler().newBatch();
            // The lambda only queues the notification, so listeners run when the scheduler runs
            // the batch, not inside execute.
            batch.add(() -> listenerOwner.notifyListeners());
            batch.submit();
        }
        return StepResult.proceed();
    }
}
