package lt.bratero.fieldsareameasure.utils.coordinates.geo

/**
 * Intersections of great-circle segments on the sphere.
 */
object Intersection {

    private const val EPSILON = 1e-12

    private fun dot(a: DoubleArray, b: DoubleArray): Double = a[0] * b[0] + a[1] * b[1] + a[2] * b[2]

    private fun cross(a: DoubleArray, b: DoubleArray): DoubleArray = doubleArrayOf(
        a[1] * b[2] - a[2] * b[1],
        a[2] * b[0] - a[0] * b[2],
        a[0] * b[1] - a[1] * b[0]
    )

    /**
     * Whether c, a point on the great circle through a and b, lies on the shorter arc from a to b:
     * turning from a to c and from c to b must both go the same way as from a to b.
     */
    private fun onArc(a: Geo, b: Geo, c: Geo): Boolean {
        val n = a.cross(b)
        return dot(a.cross(c), n) >= -EPSILON && dot(c.cross(b), n) >= -EPSILON
    }

    /**
     * The two points where the great circles through segments a1-a2 and b1-b2 meet, each kept
     * only if it lies on both segments; null where it does not (both null for parallel or
     * identical circles).
     */
    @JvmStatic
    fun getSegIntersection(a1: Geo, a2: Geo, b1: Geo, b2: Geo): Array<Geo?> {
        val line = cross(a1.cross(a2), b1.cross(b2))
        val first = Geo.fromVector(line) ?: return arrayOf(null, null)
        val second = first.antipode()
        return arrayOf(
            first.takeIf { onArc(a1, a2, it) && onArc(b1, b2, it) },
            second.takeIf { onArc(a1, a2, it) && onArc(b1, b2, it) }
        )
    }

    /**
     * The foot of the perpendicular from pt to the great circle through l1 and l2, when it lies on
     * the segment l1-l2; null otherwise.
     */
    @JvmStatic
    fun segIntersection(l1: Geo, l2: Geo, pt: Geo): Geo? {
        val n = l1.cross(l2)
        val foot = Geo.fromVector(cross(n, cross(doubleArrayOf(pt.x, pt.y, pt.z), n))) ?: return null
        return foot.takeIf { onArc(l1, l2, it) }
    }
}
