/*
 * Modifier element holding shadow settings. a() wraps hd6(this, 5) in a new fe0 node, and b()
 * stores a fresh hd6 in an existing node's w.
 */
package unnamed

class ShadowGraphicsLayerElement(
    @JvmField val elevation: Float,
    @JvmField val shape: x38,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long
) : lu5() {

    override fun a(): gu5 =
        fe0(hd6(this, 5))

    override fun b(node: gu5) {
        val layerNode = node as fe0
        val state = hd6(this, 5)
        layerNode.w = state
        // Only when layerNode.a.u holds is the new state pushed to z1 on the x of ksf.g(layerNode,
        // 2), and a null x is skipped.
        if (layerNode.a.u) {
            ksf.g(layerNode, 2).x?.z1(state, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ShadowGraphicsLayerElement) {
                val that = other
                // Elevation and both colors are compared through l72.c and ib9.a rather than ==,
                // while shape uses equals.
                if (l72.c(elevation, that.elevation) &&
                    shape == that.shape &&
                    clip == that.clip &&
                    ib9.a(ambientColor, that.ambientColor) &&
                    ib9.a(spotColor, that.spotColor)
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash mixes elevation, shape, clip and ambientColor with multiplier 31 in that order.
        // It then adds spotColor's hash without a further multiply.
        val tmp = elevation.hashCode()
        val tmp2 = shape.hashCode()
        val tmp3 = lb8.i((tmp2 + (tmp * 31)) * 31, 31, clip)
        val tmp4 = xy5.c(tmp3, ambientColor, 31)
        return spotColor.hashCode() + tmp4
    }

    override fun toString(): String {
        val tmp = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        tmp.append(l72.d(this.elevation))
        tmp.append(", shape=")
        tmp.append(this.shape)
        tmp.append(", clip=")
        tmp.append(this.clip)
        tmp.append(", ambientColor=")
        xy5.r(this.ambientColor, ", spotColor=", tmp)
        return tmp.append(f01.h(this.spotColor)).append(')').toString()
    }
}
