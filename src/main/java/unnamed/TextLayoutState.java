/*
 * Observable layout state for a text field: coordinate holders, a density that starts at zero, a
 * selection state and one ValueCell that serves as both text measurer and layout cache.
 * convertOffset coerces a position into the rectangle formed by the focus node's path to the
 * layout node. The hit-test methods then use the cached LayoutResult to map a position to a
 * character offset, or to test whether its x coordinate lies within its line.
 */
package unnamed;

public final class TextLayoutState {
    public final StateHolder startCoordinates;
    public final StateHolder endCoordinates;
    public final StateHolder focusCoordinates;
    public final StateHolder density;
    public final ValueCell textMeasurer;
    public final ValueCell layoutCache;
    public final SelectionStateHolder selectionState;

    public TextLayoutState() {
        Mode policy = Mode.DEFAULT;
        this.startCoordinates = new StateHolder(null, policy);
        this.endCoordinates = new StateHolder(null, policy);
        this.focusCoordinates = new StateHolder(null, policy);
        this.density = LazyFactory2.stateOf(new Dimension(0.0F));
        this.selectionState = new SelectionStateHolder();

        // A single cell backs both fields, so whatever is stored through textMeasurer is what
        // getTextLayoutResult reads from layoutCache.
        ValueCell cell = new ValueCell();
        this.textMeasurer = cell;
        this.layoutCache = cell;
    }

    /**
     * The rectangle stays Bounds.EMPTY unless layout coordinates exist and are attached and a
     * focus node is present; in that case it is the focus node's path to the layout node.
     */
    public final long convertOffset(long offset) {
        Bounds pathRect2;
        GeometryNode layoutCoordinates = getLayoutCoordinates();
        Bounds pathRect = Bounds.EMPTY;
        if (layoutCoordinates != null) {
            pathRect2 = pathRect;
            if (layoutCoordinates.isAttached()) {
                GeometryNode focusCoordinates = getFocusCoordinates();
                if (focusCoordinates != null) {
                    pathRect2 = focusCoordinates.pathTo(layoutCoordinates, true);
                } else {
                    pathRect2 = null;
                }
            }
            if (pathRect2 != null) {
                pathRect = pathRect2;
            }
        }
        return OffsetMath.coerceIn(offset, pathRect);
    }

    public final GeometryNode getFocusCoordinates() {
        return (GeometryNode) this.focusCoordinates.getValue();
    }

    public final LayoutResult getTextLayoutResult() {
        return (LayoutResult) this.layoutCache.getValue();
    }

    /**
     * Returns -1 when no layout result is cached; convert decides whether the position is first
     * passed through convertOffset.
     */
    public final int getOffsetForPosition(long position, boolean convert) {
        LayoutResult textLayoutResult = getTextLayoutResult();
        if (textLayoutResult == null) {
            return -1;
        }
        long adjusted = position;
        if (convert) {
            adjusted = convertOffset(adjusted);
        }
        return textLayoutResult.paragraph.offsetForPosition(OffsetMath.toLayoutPosition(this, adjusted));
    }

    public final GeometryNode getLayoutCoordinates() {
        // Layout coordinates are read from startCoordinates.
        return (GeometryNode) this.startCoordinates.getValue();
    }

    public final boolean isWithinBounds(long position) {
        LayoutResult textLayoutResult = getTextLayoutResult();
        if (textLayoutResult == null) {
            return false;
        }
        // The position long packs two floats: the high 32 bits hold x and the low 32 bits hold y,
        // each decoded with intBitsToFloat.
        long local = OffsetMath.toLayoutPosition(this, convertOffset(position));
        int line = textLayoutResult.paragraph.lineForVertical(Float.intBitsToFloat((int) (local & 4294967295L)));
        // Only x is compared, with both edges included, and y only picks the line; for a line
        // spanning 10 to 50, x = 50 is inside but 50.5 is not.
        return Float.intBitsToFloat((int) (local >> 32)) >= textLayoutResult.lineLeft(line) && Float.intBitsToFloat((int) (local >> 32)) <= textLayoutResult.lineRight(line);
    }
}
