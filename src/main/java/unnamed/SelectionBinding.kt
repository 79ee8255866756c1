/*
 * Modifier element that creates a SelectionNode and updates it with the callback. Equality
 * compares callback identity, so a new callback instance makes Compose update the node, while the
 * same instance leaves it unchanged.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class SelectionBinding(
    private val callback: ComposableFunction3
) : ModifierNodeElement<SelectionNode>() {
    override fun create(): SelectionNode {
        val element = SelectionNode(); element.callback = callback; return element
    }

    override fun update(node: SelectionNode) {
        node.callback = callback
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is SelectionBinding) return false
        val callback1: ComposableFunction3 = other.callback
        if (this.callback !== callback1) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        return callback.hashCode()
    }
}
