package unnamed

object FloatUtils {
    /** A non-finite value (NaN or infinity) becomes 0, like LastLocation's double fields. */
    @JvmStatic
    fun sanitize(value: Float): Float = if (value.isFinite()) value else 0f
}
