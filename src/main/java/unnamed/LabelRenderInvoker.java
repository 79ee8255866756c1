/*
 * Runs one of two actions for a MapState2, chosen by the byte given at construction. 0 builds and
 * starts a LabelRenderCoordinator, and any other value increments a counter held in the map state.
 * The coordinator built by 0 gets a byte-1 invoker on the same map state as its listener, so each
 * listener call raises that counter by one.
 */
package unnamed;

import lt.aldeto.libraries.unitslibrary.Units;

public final class LabelRenderInvoker implements ActionFunction {
    public final byte switching_field;
    public final MapState2 owner;

    public LabelRenderInvoker(MapState2 mapState2, byte b) {
        this.switching_field = b;
        this.owner = mapState2;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke() {
        byte b = this.switching_field;
        MapState2 mapState2 = this.owner;
        switch (b) {
            case 0:
                // Creates the label coordinator and starts its two streams on the map's coroutine scope.
                LabelRenderCoordinator labelRenderCoordinator = new LabelRenderCoordinator((TypedHelper) mapState2.cameraIdleHandler, (PreferencesViewModel) mapState2.featureClickHandler, (Units) mapState2.cameraMoveCancelledHandler);
                CoroutineScope3 coroutineScope3 = (CoroutineScope3) mapState2.rawTouchUpHandler;
                // The coroutine scope must already be set on the map state; when it is null
                // nothing is launched and control falls to the throwIllegalState call below.
                if (coroutineScope3 != null) {
                    TaskRunner.run(new SuspendTask(labelRenderCoordinator, null, (byte) 15));
                    MainActivityInteraction mainActivityInteraction = a52.a;
                    CoroutineDispatchers2 coroutineDispatchers2 = CoroutineDispatchers2.INSTANCE;
                    // Both LabelStreamTask jobs use the same scope, dispatcher and coordinator and
                    // differ only in their first byte, 0 and 1.
                    AnalyticsHolder.launch(coroutineScope3, coroutineDispatchers2, null, new LabelStreamTask((byte) 0, null, coroutineScope3, labelRenderCoordinator), 2);
                    AnalyticsHolder.launch(coroutineScope3, coroutineDispatchers2, null, new LabelStreamTask((byte) 1, null, coroutineScope3, labelRenderCoordinator), 2);
                    labelRenderCoordinator.listener = new LabelRenderInvoker(mapState2, (byte) 1);
                    return labelRenderCoordinator;
                }
                FlowHelper.throwIllegalState("MapFeatureStream.start() must run before labels are rendered");
                return null;
            default:
                if8 counter = (if8) mapState2.rawTouchMoveHandler;
                // Reads the current value as a Number, adds one and writes it back through m, so 4
                // becomes 5.
                counter.m(null, ((Number) counter.getValue()).intValue() + 1);
                return Unit2.INSTANCE;
        }
    }
}
