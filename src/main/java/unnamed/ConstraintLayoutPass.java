/*
 * Base container that measures child widgets through a WidgetMeasurer and leaves placement to
 * subclasses through layoutContainer. measureWidget reuses the single measureInfo request for
 * every call, so each call overwrites the inputs and results of the one before. onChildrenChanged
 * marks each non-null child as needing measurement.
 */
package unnamed;

public abstract class ConstraintLayoutPass extends ChildContainer {
    public int minWidth = 0;
    public int minHeight = 0;
    public int maxWidth = 0;
    public int maxHeight = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public boolean needsMeasure = false;
    public int baselineOffset = 0;
    public int measureFlags = 0;
    public final MeasureRequest measureInfo = new MeasureRequest((byte) 0);
    public WidgetMeasurer measureCache = null;

    @Override
    public final void onChildrenChanged() {
        // Only the first childCount slots of children are visited, and null slots are skipped.
        for (int index = 0; index < this.childCount; index++) {
            WidgetNode childWidget = this.children[index];
            if (childWidget != null) {
                childWidget.measureRequested = true;
            }
        }
    }

    public abstract void layoutContainer(int left, int top, int right, int bottom);

    /**
     * The loop uses measureCache if set; otherwise it copies the parent's measurer into it and
     * re-reads it. With no parent, measure stays null.
     */
    public final void measureWidget(int widthSpec, int heightSpec, int minWidth, int minHeight, WidgetNode widget) {
        WidgetMeasurer measure;
        // Take the measurer from the parent container while none is set
        while (true) {
            measure = this.measureCache;
            if (measure != null) {
                break;
            }
            RootContainer parent = this.parentContainer;
            if (parent == null) {
                break;
            }
            this.measureCache = parent.measurer;
        }
        this.measureInfo.widthSpec = widthSpec;
        this.measureInfo.minWidth = minWidth;
        this.measureInfo.heightSpec = heightSpec;
        this.measureInfo.minHeight = minHeight;
        // The results are read back from measureInfo after this call, so the measurer reports them
        // by writing into that same object.
        measure.measure(widget, this.measureInfo);
        widget.setMeasuredWidth(this.measureInfo.measuredWidth);
        widget.setMeasuredHeight(this.measureInfo.measuredHeight);
        widget.baselineFlag = this.measureInfo.baselineFlag;
        widget.setBaseline(this.measureInfo.baseline);
    }
}
