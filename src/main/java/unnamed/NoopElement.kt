/*
 * Stateless singleton element that creates a new w53 node and, on update, checks only the node's
 * type.
 */
package unnamed

internal object NoopElement : lu5() {
    override fun a(): gu5 = w53()
    override fun b(node: gu5) {
        node as w53
    }
    override fun equals(other: Any?): Boolean = this === other
    override fun hashCode(): Int = 1019320052
}
