/*
 * Counts success, failure and cancellation reports from a fixed number of tasks. It settles one
 * TaskResult once the reports add up to totalCount. Each callback updates its counter under lock
 * and then checks the total. A recorded failure takes priority over a cancellation, and a
 * cancellation takes priority over success.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskCompletionCounter implements TaskSuccessListener, TaskFailureListener, TaskCancelListener {
   public final TaskResult completionSource;
   public int failureCount;
   public boolean hasCancelled;
   /**
    * Only the most recent failure is kept, and it becomes the cause of the ExecutionException.
    */
   public Exception failure;
   public int cancelledCount;
   public final int totalCount;
   public int successCount;
   public final Object lock;

   public TaskCompletionCounter(int totalCount, TaskResult completionSource) {
      this.lock = new Object();
      this.totalCount = totalCount;
      this.completionSource = completionSource;
   }

   // Completes the source once every underlying task has reported back.
   public final void checkCompletion() {
      int failures = this.failureCount;
      int finished = this.successCount + failures + this.cancelledCount;
      int total = this.totalCount;
      // The test is exact equality, so the result is settled once. Any further report pushes the
      // sum past total and settles nothing.
      if (finished == total) {
         Exception failure = this.failure;
         TaskResult source = this.completionSource;
         if (failure != null) {
            int length = String.valueOf(failures).length();
            // Sizes the builder for the message. For example, 2 failures out of 5 gives "2 out of
            // 5 underlying tasks failed".
            int capacity = String.valueOf(total).length() + (length + 8) + 24;
            String message = new StringBuilder(capacity).append(failures).append(" out of ").append(total)
                    .append(" underlying tasks failed").toString();
            source.fail(new ExecutionException(message, this.failure));
         } else if (this.hasCancelled) {
            source.cancel();
         } else {
            source.complete((Object)null);
         }
      }
   }

   @Override
   public final void onCancel() {
      synchronized(this.lock) {
         ++this.cancelledCount;
         this.hasCancelled = true;
         this.checkCompletion();
      }
   }

   @Override
   public final void onFailure(Exception failure) {
      synchronized(this.lock) {
         ++this.failureCount;
         this.failure = failure;
         this.checkCompletion();
      }
   }

   @Override
   public final void onSuccess(Object result) {
      synchronized(this.lock) {
         ++this.successCount;
         this.checkCompletion();
      }
   }
}
