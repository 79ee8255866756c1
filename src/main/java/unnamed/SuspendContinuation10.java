/*
 * Continuation frame for a suspending call: on resume it stores the result, sets the label's top
 * bit, and re-enters run with this frame.
 */
package unnamed;

public final class SuspendContinuation10 extends ContinuationImpl3 {
   public int label;
   public Object result;
   public final SuspendingTask function;

   public SuspendContinuation10(SuspendingTask function, Continuation completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.function.run((Object)null, this);
   }
}
