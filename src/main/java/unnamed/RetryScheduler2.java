/*
 * Tracks one scheduled task on the given executor and suspends it while the app is inactive. The
 * constructor registers the object as a listener. Each activity change then either cancels the
 * task and records the time left, or schedules pendingTask again with that time. All pause state
 * is read and written under the object's own lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RetryScheduler2 implements ActiveStateListener {
   public final ScheduledExecutorService executor;
   public ScheduledFuture task;
   public long lastRunTime;
   public long remainingDelay;
   public PendingRunnable pendingTask;
   public boolean paused;


   public RetryScheduler2(ScheduledExecutorService executor) {
      this.executor = executor;
      // -1 means that no run time or remaining delay has been recorded.
      this.lastRunTime = -1L;
      this.remainingDelay = -1L;
      this.pendingTask = null;
      this.paused = false;
      AppServices.INSTANCE.scheduler.addListener(this);
   }

   // On pause the running task is cancelled and the time left is kept; on resume it is scheduled again.
   @Override
   public final void onActiveChanged(boolean active) {
      if(active) {
         synchronized(this) {
            if(!this.paused) {
               return;
            }

            // For example, if lastRunTime is 5000 and the pause came at 3000, remainingDelay is
            // 2000 and pendingTask runs 2000 ms after resume. If the target time had already
            // passed, the delay is zero or negative and nothing is scheduled.
            if(this.remainingDelay > 0L) {
               Future current = this.task;
               if(current != null && current.isCancelled()) {
                  this.task = this.executor.schedule(this.pendingTask, this.remainingDelay, TimeUnit.MILLISECONDS);
               }
            }

            this.paused = false;
         }
         return;
      }

      synchronized(this) {
         if(this.paused) {
            return;
         }

         Future current = this.task;
         if(current != null && !current.isDone()) {
            this.task.cancel(true);
            // lastRunTime is treated as a target time on the elapsedRealtime clock, which keeps
            // counting during deep sleep.
            this.remainingDelay = this.lastRunTime - SystemClock.elapsedRealtime();
         } else {
            this.remainingDelay = -1L;
         }

         this.paused = true;
      }
   }
}
