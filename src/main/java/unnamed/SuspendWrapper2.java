/*
 * Continuation object that stores a resumed result and re-enters SessionOps.run with itself as the
 * state.
 */
package unnamed;

public final class SuspendWrapper2 extends ContinuationImpl3 {
   public SessionHandle2 continuation;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entry, so the label carries that bit when
      // SessionOps.run receives this object.
      this.label |= Integer.MIN_VALUE;
      return SessionOps.run(null, this);
   }

   public SuspendWrapper2(ContinuationRef completion) {
      super(completion);
   }
}
