/*
 * Adapts a Callable into a RunnableFuture by wrapping it in an AsyncCallableTask held in the
 * volatile runner field, which run, done and pendingToString all read. run executes that task once
 * and then drops the reference. When the future completes after an interrupt request, done claims
 * the task's thread slot, interrupts the thread running it, and unparks that thread if it parked
 * meanwhile.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class CallableFuture extends FutureBase implements RunnableFuture {
    public volatile RunnerTask runner;

    public CallableFuture(Callable callable) {
        this.runner = new AsyncCallableTask(this, callable);
    }

    @Override
    public final void done() {
        // Interrupt the thread still running the task
        if (wasInterrupted()) {
            RunnerTask task = this.runner;
            if (task != null) {
                TaskMarker parked = RunnerTask.PARKED;
                TaskMarker finished = RunnerTask.DONE;
                // An interrupt is only attempted while the task's slot holds a Thread; any other
                // value skips it.
                Runnable runnable = (Runnable) task.get();
                if (runnable instanceof Thread) {
                    InterruptBlocker blocker = new InterruptBlocker(task);
                    blocker.setThread(Thread.currentThread());
                    // Swapping in a blocker first means only one caller can issue the interrupt;
                    // if the slot changed in the meantime, the compare-and-set fails and nothing
                    // is interrupted.
                    if (task.compareAndSet(runnable, blocker)) {
                        try {
                            ((Thread) runnable).interrupt();
                        } finally {
                            // Marks the slot DONE; if the runner parked while the interrupt was in
                            // flight, it is woken here.
                            if ((Runnable) task.getAndSet(finished) == parked) {
                                LockSupport.unpark((Thread) runnable);
                            }
                        }
                    }
                }
            }
        }
        // Clearing the task lets the callable be collected and makes later run calls do nothing.
        this.runner = null;
    }

    @Override
    public final String pendingToString() {
        RunnerTask task = this.runner;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.pendingToString();
    }

    @Override
    public final void run() {
        RunnerTask task = this.runner;
        if (task != null) {
            task.run();
        }
        this.runner = null;
    }

    /**
     * With this constructor the runner stays null, so run only clears the field and
     * pendingToString uses the superclass text.
     */
    public CallableFuture() {}
}
