/*
 * Hands its three collaborators to StateHolderBase with a fixed byte tag and answers screenModel()
 * with the ScreenModel passed to its constructor.
 */
package unnamed;

public final class ScreenStateHolder extends StateHolderBase {
    public final ScreenModel screenModel;

    public ScreenStateHolder(ScreenModel screenModel, ReceiverParameter2 receiverParameter2, GeometryUtils2 geometryUtils2, Annotations annotations) {
        super(receiverParameter2, geometryUtils2, annotations, (byte) 2);
        this.screenModel = screenModel;
    }

    @Override
    public final ScreenModel screenModel() {
        return this.screenModel;
    }
}
