/*
 * Abstract layer base whose only constructor hands an ActionState and a LayerConfig straight to
 * its superclass.
 */
package unnamed;

public abstract class AbstractPanelAdapter extends AbstractLayerBase {

    public AbstractPanelAdapter(final ActionState layer, final LayerConfig config) {
        super(layer, config);
    }
}
