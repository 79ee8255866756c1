package lt.bratero.fieldsareameasure.utils.showcase.core.flow;

/**
 * Class for additional event listeners from going through flow
 */
public interface FlowControllerListener {

    /**
     * Callbacks raised as a flow's cases are dismissed or shown.
     */
    void onDismiss(int enterAnimResId);

    void onShow();
}
