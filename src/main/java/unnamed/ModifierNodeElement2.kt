/*
 * Compose modifier element that creates and refreshes a FlipModifierNode from five values, passing
 * null as the node's first three arguments in both create and update. equals and hashCode use the
 * same five values, so Compose calls update only when a new element differs from the old one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ModifierNodeElement2(
    private val key: FlipState,
    private val showLabel: FlipAxis,
    private val showIcon: Boolean,
    private val enabled: Boolean,
    private val colorScheme: PointerCallback?,
) : ModifierNodeElement<FlipModifierNode>() {
    override fun create(): FlipModifierNode =
        FlipModifierNode(null, null, null, colorScheme, showLabel, key, showIcon, enabled)

    override fun update(node: FlipModifierNode) =
        node.updateProperties(null, null, null, colorScheme, showLabel, key, showIcon, enabled)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierNodeElement2) return false
        return key == other.key &&
                showLabel == other.showLabel &&
                showIcon == other.showIcon &&
                enabled == other.enabled &&
                colorScheme == other.colorScheme
    }

    override fun hashCode(): Int {
        val result = key.hashCode() * 31
        val withFlags = HashMixer.mix(
            HashMixer.mix((showLabel.hashCode() + result) * 961, 31, showIcon),
            961,
            enabled
        )
        // A null colorScheme adds 0 before the final multiply by 31.
        return (withFlags + (colorScheme?.hashCode() ?: 0)) * 31
    }
}
