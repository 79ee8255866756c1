/*
 * Builds a FlipAwareNode for Compose's modifier system from eight parameters. Compose calls create
 * to make a node, copying each parameter into a node property, and calls update on a kept node
 * when a new element is not equal to the old one; equals and hashCode over all eight fields decide
 * that. Parameters do not map to properties by name: direction fills orientation, enabled fills
 * mirrored and mirrored fills shape.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class StatefulNodeElement(
    val colorFilter: ContentSource?,
    val shape: BrushHolder?,
    val mirrored: ShapeKind?,
    val orientation: ChannelSource?,
    val direction: Direction,
    val layoutInfo: LayoutSpec,
    val enabled: Boolean,
    val clipToBounds: Boolean
) : ModifierNodeElement<FlipAwareNode>() {

    /**
     * Makes a fresh node and assigns every field before returning it, so a new node never starts
     * with unset properties; for example clipToBounds becomes isShapeClipping.
     */
    override fun create(): FlipAwareNode {
        val node = FlipAwareNode()
        node.layoutInfo = layoutInfo
        node.orientation = direction
        node.mirrored = enabled
        node.shape = mirrored
        node.textStyle = orientation
        node.backgroundBrush = shape
        node.isShapeClipping = clipToBounds
        node.defaultSource = colorFilter
        return node
    }

    override fun update(node: FlipAwareNode) {
        node.updateFromParams(
            t = colorFilter,
            newBorderBrush = shape,
            newShape = mirrored,
            newFontTheme = orientation,
            newUnderlineColor = direction,
            newRepeatCount = layoutInfo,
            newHorizontalExpand = clipToBounds,
            newVerticalExpand = enabled
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatefulNodeElement) return false
        return layoutInfo == other.layoutInfo &&
                direction == other.direction &&
                enabled == other.enabled &&
                mirrored == other.mirrored &&
                orientation == other.orientation &&
                shape == other.shape &&
                clipToBounds == other.clipToBounds &&
                colorFilter == other.colorFilter
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, and a null field counts as 0; the
     * constant false term adds a fixed amount, so equal elements still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = layoutInfo.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + (mirrored?.hashCode() ?: 0)
        result = 31 * result + (orientation?.hashCode() ?: 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + clipToBounds.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }
}
