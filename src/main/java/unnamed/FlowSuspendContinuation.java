/*
 * Keeps the suspended state of a call on an if8 object. The fields carry values across
 * suspensions, and resuming re-enters that call with this continuation.
 */
package unnamed;

public final class FlowSuspendContinuation extends ContinuationImpl3 {
    public Object lastState;
    public Object pendingValue;
    public Object result;
    public FlowSlot flow;
    public SharedState sharedState;
    public FlowReceiver collector;
    public int label;
    public final if8 scope;

    public FlowSuspendContinuation(if8 stateFlow, oc1 continuation) {
        super(continuation);
        this.scope = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label serves as a marker that the re-entered call can test. The lower
        // bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        this.scope.a(null, this);
        return SuspendMarkers.COROUTINE_SUSPENDED;
    }
}
