/*
 * Resumes a suspended call: invokeSuspend stores the result, sets the top bit of label while
 * keeping its other bits, and calls SuspendingCalls.execute again with this object.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {
   public CapturedState captured;
   public Object result;
   public int label;

   public ResumingContinuation(ContinuationHandle completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return SuspendingCalls.execute(null, 0.0F, null, this);
   }
}
