package lt.aldeto.libraries.map.google

/**
 * The camera a map opens at before any location or restored state is known: a point in degrees,
 * a zoom level, and tilt and bearing in degrees.
 */
data class InitialCameraPosition(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float,
    val tilt: Float = 0f,
    val bearing: Float = 0f,
)
