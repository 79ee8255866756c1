/*
 * Continuation that, when resumed, saves the result and re-enters the owner's execute with itself,
 * so state and result carry the resume point.
 */
package unnamed;

public final class SuspendContinuationImpl extends ContinuationImpl3 {
   public Object result;
   public final SuspendFunction owner;
   public int state;

   public SuspendContinuationImpl(final SuspendFunction owner, final Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // marks this call as a resumption of the suspended function
      this.state |= Integer.MIN_VALUE;
      return this.owner.execute(null, this);
   }
}
