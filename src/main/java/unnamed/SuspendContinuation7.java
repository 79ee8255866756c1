/*
 * Holds the continuation state for SpringAnimations.animate. invokeSuspend stores the resumed
 * result, sets the sign bit of label, and re-enters animate with this continuation.
 */
package unnamed;

public final class SuspendContinuation7 extends ContinuationImpl3 {
	public AnimationState callerState;
	public Object result;
	public float offsetX, offsetY;
	public FloatHolder dispatcher;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return SpringAnimations.animate(null, 0.0f, 0.0f, null, null, null, this);
	}

	public SuspendContinuation7(Continuation continuation) {
		super(continuation);
	}
}
