/*
 * Stores the suspended state of a SuspendCalls.run call; invokeSuspend saves the resumed result,
 * sets label's sign bit and re-enters run with this continuation.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationImpl3 {
    public DrawScope2 firstArg;
    public Ref secondArg;
    public FinishState thirdArg;
    public Object result;
    public int label;

  public SuspendContinuation8(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return SuspendCalls.run(null, 0L, this);
  }
}
