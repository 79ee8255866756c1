/*
 * Zero-argument action whose behaviour is fixed by the constructor used. Mode 0 pushes the state
 * itself into a channel sink, but only while the state is enabled. Mode 1 passes the state's value
 * to a callback. Both modes return the unit instance.
 */
package unnamed;

public final class DeferredAction implements ValueProducer {
    public final byte mode;
    public final Object target;
    public final DeferredState state;

    /**
     * Mode 1: the target is the callback that receives state.value on each invoke.
     */
    public DeferredAction(ab3 function1, DeferredState state) {
        this.mode = 1;
        this.target = function1;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        Unit2 unit2 = Unit2.INSTANCE;
        DeferredState placeholderState = this.state;
        Object obj = this.target;
        switch (b) {
            case 0:
                // A disabled state sends nothing but still returns unit, so callers cannot tell
                // the two outcomes apart.
                if (placeholderState.enabled) {
                    ((ChannelSink) obj).setValue(placeholderState);
                    return unit2;
                }
                return unit2;
            default:
                ((ab3) obj).invoke(placeholderState.value);
                return unit2;
        }
    }

    /**
     * Mode 0: the target is the sink that receives the whole state object.
     */
    public DeferredAction(DeferredState placeholderState, ChannelSink placeholder) {
        this.mode = 0;
        this.state = placeholderState;
        this.target = placeholder;
    }
}
