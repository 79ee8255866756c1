/*
 * Collects dispatched tasks in a lock-guarded queue and runs them in batches through drainTasks.
 * dispatch appends a task and, only when no drain is pending, sets scheduled and posts frameRunner
 * to the Handler and, once per frameScheduled flag, to the Choreographer. drainTasks runs queued
 * tasks until the queue is empty and then clears scheduled under the lock, so the next dispatch
 * posts again.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerDispatcher extends BaseCoroutineDispatcher {

    public static final CrsConverter mainDispatcher;

    public static final DispatcherCompanion immediateDispatcher;
    public final Choreographer choreographer;
    public final Handler handler;
    /**
     * Guards taskQueue, scheduled and frameScheduled; tasks themselves are run with it released.
     */
    public final Object lock;
    public final EntryDeque taskQueue;
    public ArrayList pendingTasks;
    public ArrayList deferredTasks;
    public boolean scheduled;
    public boolean frameScheduled;
    public final FrameRunner frameRunner;
    public final FrameClock frameScheduler;

    static {
        mainDispatcher = new CrsConverter(LambdaInstances.mainDispatcherFactory);
        immediateDispatcher = new DispatcherCompanion((byte)0);
    }

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        this.lock = new Object();
        this.taskQueue = new EntryDeque();
        this.pendingTasks = new ArrayList();
        this.deferredTasks = new ArrayList();
        this.frameRunner = new FrameRunner(this);
        this.frameScheduler = new FrameClock(choreographer, this);
    }

    /**
     * Each task is taken under the lock but run outside it, so a running task can dispatch more
     * tasks; those land on the same queue and run in this same pass.
     */
    public final void drainTasks() {
        do {
            Runnable task;
            boolean hasMoreTasks = false;
            
            // Drain the current queue
            do {
                synchronized (lock) {
                    if (taskQueue.isEmpty()) {
                        task = null;
                    } else {
                        task = (Runnable) taskQueue.removeFirst();
                    }
                }
                
                if (task != null) {
                    task.run();
                } else {
                    break;
                }
            } while (true);
            
            // Check if there are more tasks
            synchronized (lock) {
                // scheduled is cleared only after a locked check finds the queue empty, so a task
                // added meanwhile is either drained by the outer loop or sees scheduled false and
                // posts a new drain.
                if (taskQueue.isEmpty()) {
                    scheduled = false;
                } else {
                    hasMoreTasks = true;
                }
            }
        } while (hasMoreTasks);
    }

    @Override
    public final void dispatch(CoroutineContextHolder coroutineContext, Runnable task) {
        synchronized (lock) {
            taskQueue.addLast(task);
            
            // Only the first dispatch after a drain posts frameRunner; later dispatches just
            // append, and the pending drain picks them up.
            if (!scheduled) {
                scheduled = true;
                handler.post(frameRunner);
                
                // When a frame callback is already requested, only the Handler post is added.
                if (!frameScheduled) {
                    frameScheduled = true;
                    choreographer.postFrameCallback(frameRunner);
                }
            }
        }
    }
}
