/*
 * Carries saved fields for RenderRoutine.render between suspensions. invokeSuspend stores the
 * result, sets the top bit of label, and calls render again with this object and null or zero for
 * its other arguments.
 */
package unnamed;

public final class RenderContinuation extends ContinuationImpl3 {
   public RenderSurface surface;
   public PathStyle style;
   public PathData data;
   public PathNode node;
   public int index;
   public byte mode;
   public int step;
   public float x;
   public float y;
   public float scale;
   public Object result;
   public int label;

   public RenderContinuation(oc1 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RenderRoutine.render(null, 0, 0, null, this);
   }
}
