/*
 * Compose modifier element that keeps a RouteModifierNode's key and frame recomposer in step with
 * the given RouteStyle and the shared RouteDefaults.recomposer. equals compares only show, while
 * hashCode also folds in the recomposer current at call time.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class RouteModifierElement(
    private val show: RouteStyle,
) : ModifierNodeElement<RouteModifierNode>() {
    override fun create(): RouteModifierNode {
        return RouteModifierNode().apply {
            key = show
            onFrameRecomposer = RouteDefaults.recomposer
            onFrameRecomposerFinished = RouteCallbacks.empty
        }
    }

    override fun update(node: RouteModifierNode) {
        val recomposer = RouteDefaults.recomposer
        // Nothing happens when both values are unchanged; otherwise the node gets the new pair and
        // a RouteFinishCallback built from show and the node's frameClock, then is invalidated.
        if (
            show == node.key &&
            recomposer === node.onFrameRecomposer
        ) {
            return
        }

        node.key = show
        node.onFrameRecomposer = recomposer

        val sequence = node.frameClock

        node.onFrameRecomposerFinished = RouteFinishCallback(show, sequence)

        NodeInvalidation.invalidate(node)
    }

    override fun equals(other: Any?) =
        this === other || (
                other is RouteModifierElement &&
                show == other.show
                )

    override fun hashCode(): Int {
        return show.hashCode() * 31 + RouteDefaults.recomposer.hashCode()
    }
}
