/*
 * Runs a TaskQueue's pending work. Kinds 0 and 1 drain it on the current thread, while any other
 * kind posts a kind-1 runnable to the queue's executor so the work runs there.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
   public final byte type;
   public final TaskQueue owner;

   public ExecutorRunnable(TaskQueue owner, byte type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final void run() {
      byte type = this.type;
      TaskQueue owner = this.owner;
      switch (type) {
         case 0:
            owner.runPending();
            return;
         case 1:
            owner.runPending();
            return;
         default: {
            owner.getClass();
            ExecutorRunnable task = new ExecutorRunnable(owner, (byte) 1);
            owner.executor.execute(task);
            return;
         }
      }
   }
}
