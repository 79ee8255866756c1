/*
 * Modifier element that creates a ti6 node carrying color. On update, it writes the new color into
 * the existing node and passes that node to uug.c.
 */
package unnamed

class ColorElement(@JvmField val color: s4) : lu5() {
    override fun a(): gu5 {
        val ti = ti6()
        ti.w = color
        return ti
    }

    override fun b(node: gu5) {
        val ti = node as ti6
        ti.w = this.color
        uug.c(ti)
    }

    /**
     * Colors match only by identity, not by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ColorElement) {
                return color === other.color
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }
}
