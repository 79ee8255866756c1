/*
 * Continuation frame for a suspending call on owner: invokeSuspend stores the result, sets label's
 * top bit, then resumes owner with this frame.
 */
package unnamed;

public final class SuspendContinuationState extends ContinuationBase {
   public StateBox state;
   public Object result;
   public int label;
   public final SuspendOwner owner;

   public SuspendContinuationState(SuspendOwner owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
