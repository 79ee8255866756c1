/*
 * Modifier element that creates a ValueNode holding target and, on update, swaps in the new target
 * without recreating the node.
 */
package unnamed

internal class ValueNodeElement(val target: ActionFunction) :
    ModifierNodeElement<ValueNode>() {
    override fun create(): ValueNode {
        return ValueNode(target)
    }

    override fun update(node: AttachedNode) {
        val valueNode = node as ValueNode
        valueNode.target = target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        // Compares target by identity, so a new but equal function instance counts as a different
        // element.
        if (target !== other.target) return false

        return true
    }

    override fun hashCode(): Int {
        return target.hashCode()
    }
}
