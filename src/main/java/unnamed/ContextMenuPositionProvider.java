/*
 * Places a context menu at a fixed offset from an anchor whose coordinates the anchor holder
 * publishes; the rectangle form is a zero-size rect at that point.
 */
package unnamed;

public final class ContextMenuPositionProvider implements ContextMenuDataSource
{
    public final ContextMenuAnchor anchorHolder;
    public final long offset;

    public ContextMenuPositionProvider(final ContextMenuAnchor anchorHolder, final long offset) {
        this.anchorHolder = anchorHolder;
        this.offset = offset;
    }

    @Override
    public final TextContextMenuData getContextMenuProperties() {
        return JsonHelpersKt.filterFlow(this.anchorHolder);
    }

    @Override
    public final long getAnchorPosition(GeometryNode geometryNode) {
        // A null value means the anchor has not been placed yet, which is reported as an illegal
        // state rather than returning a position.
        final GeometryNode geometryNode2 = (GeometryNode)this.anchorHolder.anchorCoordinates.getValue();
        if (geometryNode2 != null) {
            // The offset is given relative to the anchor node and transformed into the space of
            // the node passed in.
            return geometryNode.transformFrom(geometryNode2, this.offset);
        }
        ErrorHelpers.throwIllegalState("Tried to open context menu before the anchor was placed.");
        MixedRoleAdapter.throwUnsupportedOther();
        return 0L;
    }

    @Override
    public final Rect2 getAnchorRect(final GeometryNode geometryNode) {
        return TopBarHelper.toRect(this.getAnchorPosition(geometryNode), 0L);
    }
}
