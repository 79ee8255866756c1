package lt.aldeto.libraries.basemap.painter

/**
 * What makes two handle overlays visually interchangeable: the anchor position and the very same
 * style instance.
 */
class HandleSignature(
    private val latitude: Double,
    private val longitude: Double,
    private val style: Array<out Any?>,
) {
    override fun equals(other: Any?): Boolean {
        return other is HandleSignature &&
            latitude == other.latitude &&
            longitude == other.longitude &&
            style === other.style
    }

    override fun hashCode(): Int {
        var h = latitude.hashCode() * 31 + longitude.hashCode()
        // Uses identity hashing so hashCode agrees with the === comparison on style.
        h = h * 31 + System.identityHashCode(style)
        return h
    }
}
