/*
 * Deferred update that carries six values in generic slots, whose meaning depends on which
 * constructor set kind; invoke casts them back. Kind 0 shows either the view id or a looked-up
 * string in a text state, or calls a callback when the lookup finds nothing. Kind 1 copies
 * observation inputs into a SerializeContext and restarts its observation when the observer or key
 * changed. Both kinds return Unit.
 */
package unnamed;

// Kind 0 resolves the entered text through a lookup; any other kind refreshes an observation setup.
public final class StateUpdateTask implements ValueProducer {

    public final byte kind;

    /**
     * The slots are untyped, so invoke must cast each one back to what its constructor stored
     * there; a mismatch would fail with ClassCastException.
     */
    public final Object firstRef;
    public final Object secondRef;
    public final Object thirdRef;
    public final String tag;
    public final Object fourthRef;
    public final Object fifthRef;


    /**
     * Kind 0 stores the view id in tag, and the lookup function, the callback and the three states
     * in the object slots.
     */
    public StateUpdateTask(String viewId, TwoArgFunction searchFunction, ValueProducer navigateCallback,
                                         ChannelSink inputTextState, ChannelSink originalMessageTextState, ChannelSink indexState) {
        this.kind = 0;
        this.tag = viewId;
        this.firstRef = searchFunction;
        this.secondRef = navigateCallback;
        this.thirdRef = inputTextState;
        this.fourthRef = originalMessageTextState;
        this.fifthRef = indexState;
    }

    public StateUpdateTask(SerializeContext serializeContext, Cacheable cacheable, StateObserver snapshotStateObserver,
                                         String observeKey, Object observeQuery, Object[] observeArgs) {
        this.kind = 1;
        this.firstRef = serializeContext;
        this.secondRef = cacheable;
        this.thirdRef = snapshotStateObserver;
        this.tag = observeKey;
        this.fourthRef = observeQuery;
        this.fifthRef = observeArgs;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                TwoArgFunction function2Call = (TwoArgFunction) firstRef;
                ValueProducer changeIndex = (ValueProducer) secondRef;
                ChannelSink inputTextState = (ChannelSink) thirdRef;
                ChannelSink additionalTextState = (ChannelSink) fourthRef;
                ChannelSink indexState = (ChannelSink) fifthRef;
                String viewId = tag;

                String innerJson;

                // Input shorter than two characters skips the lookup and shows the view id. For
                // example, "a" shows the view id, while "ab" is looked up.
                if (((String) inputTextState.getValue()).length() < 2) {
                    additionalTextState.setValue(viewId);
                } else {
                    String currentText = (String) inputTextState.getValue();
                    Integer currentIndexValue = (Integer) indexState.getValue();
                    // An unset index falls back to IndexDefaults.DEFAULT_INDEX before the lookup.
                    int currentIndexInt = currentIndexValue != null ? currentIndexValue.intValue() : IndexDefaults.DEFAULT_INDEX;

                    innerJson = (String) function2Call.invoke(currentText, currentIndexInt);

                    // A null lookup result calls the callback and leaves the displayed text as it
                    // was.
                    if (innerJson == null) {
                        changeIndex.invoke();
                    } else {
                        additionalTextState.setValue(innerJson);
                    }
                }
                return Unit2.INSTANCE;
            }
            default: {
                SerializeContext serializeContext = (SerializeContext) firstRef;
                Cacheable cacheable = (Cacheable) secondRef;
                StateObserver observer = (StateObserver) thirdRef;
                String key = tag;
                Object query = fourthRef;
                Object[] args = (Object[]) fifthRef;

                // Update fields in SerializeContext, noting whether observer or key changed
                boolean changed = false;
                // The observer is compared by identity and the key with ObjectEquality.areEqual,
                // so an equal but distinct key string is not a change.
                if (serializeContext.observer != observer) {
                    serializeContext.observer = observer;
                    changed = true;
                }
                if (!ObjectEquality.areEqual(serializeContext.key, key)) {
                    serializeContext.key = key;
                    changed = true;
                }
                // Source, query and args are always replaced but never set changed, so changing
                // only these does not restart the observation.
                serializeContext.source = cacheable;
                serializeContext.query = query;
                serializeContext.args = args;

                ObservationHandle handle = serializeContext.handle;
                // With no live handle nothing is disposed or restarted, even if the observer or
                // key changed; the new values are just stored. Otherwise the old handle is
                // disposed and cleared before restartObservation runs.
                if (handle != null && changed) {
                    ((ObservationHandleImpl) handle).dispose();
                    serializeContext.handle = null;
                    serializeContext.restartObservation();
                }
                return Unit2.INSTANCE;
            }
        }
    }
}
