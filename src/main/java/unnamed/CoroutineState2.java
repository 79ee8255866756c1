/*
 * Resumption object for IconRenderer.loadTestIcon: invokeSuspend records the value it is resumed
 * with, then calls the owner's loadTestIcon again and passes this object as the final argument.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CoroutineState2 extends ContinuationImpl3 {

    public final IconRenderer owner;
    public int pageCount;
    public int spilledInt;
    public Integer spilledInteger;
    public String spilledText;
    public Drawable pageIndex;
    public float spilledFloat;
    public int stateLabel;
    public Object result;

    public CoroutineState2(IconRenderer renderer, ContinuationImpl3 continuation) {
        this.owner = renderer;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of stateLabel is set; its lower bits keep their previous value.
        this.stateLabel |= Integer.MIN_VALUE;

        return this.owner.loadTestIcon(0, 0, null, null, 0.0f, this);
    }
}
