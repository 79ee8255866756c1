/*
 * Adapts either a MeasuredNode (kind 0) or a ComposeHostView (any other kind) to the Placement
 * queries for density, font scale, layout direction and width, by forwarding each query to the
 * source. For kind 0 it also resolves alignment lines. It walks from the node up its parent chain
 * until some node has a recorded value, then converts that value into the starting node's
 * coordinates.
 */
package unnamed;

public final class DensityLayoutWrapper extends Placement {

    /**
     * Kind 0 means the source is a MeasuredNode, and any other value means a ComposeHostView.
     * Every cast below depends on this pairing.
     */
    public final byte kind;

    public final Object source;

    public DensityLayoutWrapper(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final float getDensityValue() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return ((MeasuredNode) obj).getDensityValue();
            default:
                return ((ComposeHostView) obj).getDensity().getDensityValue();
        }
    }

    @Override
    public float getAlignmentLine(AlignmentLineKey line) {
        byte b = this.kind;
        switch (b) {
            case 0:
                TwoArgFunction merger = line.merger;
                float result = Float.NaN;
                // A line that has a merger gets its value from the merger, called with NaN, and no
                // parent walk takes place.
                if (merger != null) {
                    result = ((Number) merger.invoke(this, Float.NaN)).floatValue();
                } else {
                    MeasuredNode node = (MeasuredNode) this.source;
                    // When alignment is disabled, the result stays NaN.
                    if (!node.alignmentDisabled) {
                        MeasuredNode current = node;
                        while (true) {
                            ObjectTriple table = current.lineValues;
                            int index;
                            float value;
                            // lineValues pairs a key array (second) with a parallel float array
                            // (third). A key found at index k reads its value from slot k; a
                            // missing table or key gives NaN, meaning nothing is recorded on this
                            // node.
                            if (table != null
                                    && (index = ArrayHelpers.indexOf(line, (AlignmentLineKey[]) table.second)) >= 0) {
                                value = ((float[]) table.third)[index];
                            } else {
                                value = Float.NaN;
                            }
                            if (!Float.isNaN(value)) {
                                // Records that the starting node's owner read this line from the
                                // current node, before the value is converted.
                                current.registerLineRead(node.getOwnerNode(), line);
                                LayoutCoords currentCoords = current.getCoordinates();
                                LayoutCoords nodeCoords = node.getCoordinates();
                                // positions are packed as x in the high and y in the low 32 bits
                                switch (line.axis) {
                                    // Axis 0 puts the value in y and half the current node's width
                                    // in x, then returns the converted y. For example, width 100
                                    // and value 12 build the point (50, 12) in the current node's
                                    // space.
                                    case 0: {
                                        long halfWidthBits = Float.floatToRawIntBits(
                                                (int) (currentCoords.getSize() >> 32) / 2.0F);
                                        return Float.intBitsToFloat((int) (nodeCoords.localPositionOf(currentCoords,
                                                Float.floatToRawIntBits(value) & 0xffffffffL | halfWidthBits << 32)
                                                & 0xffffffffL));
                                    }
                                    // Every other axis puts the value in x and half the current
                                    // node's height in y, then returns the converted x taken from
                                    // the high 32 bits.
                                    default: {
                                        float halfHeight = (int) (currentCoords.getSize() & 0xffffffffL) / 2.0F;
                                        return Float.intBitsToFloat((int) (nodeCoords.localPositionOf(currentCoords,
                                                (long) Float.floatToRawIntBits(value) << 32
                                                | 0xffffffffL & Float.floatToRawIntBits(halfHeight)) >> 32));
                                    }
                                }
                            }
                            MeasuredNode parent = current.getParentNode();
                            // If the root is reached with no value found, the read is still
                            // registered and NaN is returned.
                            if (parent == null) {
                                current.registerLineRead(node.getOwnerNode(), line);
                                return result;
                            }
                            current = parent;
                        }
                    }
                }
                return result;
            default:
                return super.getAlignmentLine(line);
        }
    }

    @Override
    public final LayoutDir getLayoutDir() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return ((MeasuredNode) obj).getLayoutDirection();
            default:
                return ((ComposeHostView) obj).getComposeLayoutDirection();
        }
    }

    @Override
    public final int getWidth() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return ((MeasuredNode) obj).getMeasuredWidth();
            default:
                return ((ComposeHostView) obj).getRoot().layoutDelegate.measureDelegate.width;
        }
    }

    @Override
    public final float getFontScale() {
        byte b = this.kind;
        Object obj = this.source;
        switch (b) {
            case 0:
                return ((MeasuredNode) obj).getFontScale();
            default:
                return ((ComposeHostView) obj).getDensity().getFontScale();
        }
    }
}
