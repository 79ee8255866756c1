/*
 * Wraps a layout id in a node element: create builds a LayoutIdHolder carrying the id, and update
 * copies the id onto an existing holder. Equality and the hash depend only on the id, so two
 * elements with equal ids count as the same.
 */
package unnamed

private class LayoutIdElement(
    val layoutId: Any,
) : NodeElement<LayoutIdHolder>() {
    override fun create(): LayoutIdHolder =
        LayoutIdHolder().also { it.layoutId = layoutId }

    override fun update(node: LayoutIdHolder) {
        node.layoutId = layoutId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutIdElement) return false

        return layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString(): String = "LayoutIdElement(layoutId=$layoutId)"
}
