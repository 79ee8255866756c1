/*
 * Continuation frame for a StateMachine whose invokeSuspend stores the incoming result and
 * re-enters the owner's runSuspend with this same frame.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl3 {
   public SuspendState savedState;
   public Object suspendResult;
   public int labelBits;
   public final StateMachine owner;

   public ContinuationImpl2(StateMachine owner, ContinuationImpl3 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.suspendResult = result;
      // The sign bit is ORed in, so any low bits already in labelBits are kept.
      this.labelBits |= 0x80000000;
      return this.owner.runSuspend(this);
   }
}
