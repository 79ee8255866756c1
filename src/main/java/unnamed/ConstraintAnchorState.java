/*
 * Records anchor, bias and visibility settings and pushes them onto an AnchorWidget when apply
 * runs. createWidget makes the widget lazily. setWidget replaces it, or clears it when the given
 * widget is not an AnchorWidget. apply uses just one positioning source, checked in this order:
 * start anchor, end anchor, then horizontal bias.
 */
package unnamed;

public final class ConstraintAnchorState implements Action, Keyed
{
    public int endAnchorId;
    public float horizontalBias;
    public boolean isVisible;
    public String key;
    public final ConstraintOwner owner;
    public int startAnchorId;
    public AnchorWidget widget;
    
    public ConstraintAnchorState(final ConstraintOwner owner) {
        // -1 marks both anchor ids as unset, so a fresh state falls through to the bias, which
        // starts at 0.
        this.startAnchorId = -1;
        this.endAnchorId = -1;
        this.horizontalBias = 0.0f;
        this.owner = owner;
    }
    
    @Override
    public final void setWidget(final ConstraintWidget widget) {
        if (widget instanceof AnchorWidget) {
            this.widget = (AnchorWidget)widget;
        }
        else {
            this.widget = null;
        }
    }
    
    @Override
    public final void apply() {
        // The widget must already exist, set through setWidget or createWidget, or this throws
        // NullPointerException. Visibility is passed as 1 for true and 0 for false.
        this.widget.setVisibility((int)(this.isVisible ? 1 : 0));
        final int startAnchorId = this.startAnchorId;
        // A set start anchor wins over everything else. For example, start 3 with end 5 gives
        // start 3, end -1 and bias -1, and the end anchor is ignored. An id below -1 leaves
        // positioning untouched and still returns here.
        if (startAnchorId != -1) {
            final AnchorWidget widget = this.widget;
            if (startAnchorId > -1) {
                widget.horizontalBias = -1.0f;
                widget.startAnchorId = startAnchorId;
                widget.endAnchorId = -1;
            }
            else {
                widget.getClass();
            }
            return;
        }
        final int endAnchorId = this.endAnchorId;
        final AnchorWidget widget2 = this.widget;
        if (endAnchorId != -1) {
            if (endAnchorId > -1) {
                widget2.horizontalBias = -1.0f;
                widget2.startAnchorId = -1;
                widget2.endAnchorId = endAnchorId;
            }
            else {
                widget2.getClass();
            }
            return;
        }
        final float horizontalBias = this.horizontalBias;
        // Bias is applied only when it is above -1. With no anchors set, a bias of -1 or lower
        // changes nothing but visibility.
        if (horizontalBias > -1.0f) {
            widget2.horizontalBias = horizontalBias;
            widget2.startAnchorId = -1;
            widget2.endAnchorId = -1;
            return;
        }
        widget2.getClass();
    }
    
    @Override
    public final ConstraintWidget createWidget() {
        AnchorWidget widget;
        if ((widget = this.widget) == null) {
            widget = new AnchorWidget();
            this.widget = widget;
        }
        return widget;
    }
    
    @Override
    public final Action getParentState() {
        return null;
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
}
