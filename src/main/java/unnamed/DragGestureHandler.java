/*
 * Pointer input handler that bundles the pointer state with the press and release channel sources
 * into a DataHolder2, then runs a GestureJob over the given input scope inside a scoped coroutine.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final ColorSpec pointerState;
    public final ChannelSource onPress;
    public final ChannelSource onRelease;

    public DragGestureHandler(ColorSpec colorSpec, ChannelSource channelSource, ChannelSource channelSource2) {
        this.pointerState = colorSpec;
        this.onPress = channelSource;
        this.onRelease = channelSource2;
    }

    @Override
    public final Object invoke(ShapeSource shapeSource, oc1 continuation) {
        Object instance = DataHolder2.INSTANCE;
        DataHolder2 dataHolder2 = new DataHolder2(this.pointerState, this.onPress, this.onRelease);
        Object c = CoroutineUtils.runScoped(new GestureJob(shapeSource, this.pointerState, dataHolder2, null, (byte) 14), continuation);
        // The suspension marker is returned as-is when the scoped run suspends; otherwise the
        // gesture work has finished and Unit is returned.
        return c == xg1.COROUTINE_SUSPENDED ? c : Unit2.INSTANCE;
    }
}
