/*
 * Continuation frame that resumes SwitchingFlowEmitter.emit after a suspension, keeping the
 * resumed result and label for emit to read.
 */
package unnamed;

public final class CollectFlowContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final SwitchingFlowEmitter flow;

   public CollectFlowContinuation(SwitchingFlowEmitter flow, oc1 completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label follows the coroutine convention of marking this frame as
      // resumed before emit is re-entered with a null value.
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
