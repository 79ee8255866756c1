package lt.aldeto.libraries.shape_import_android.adapters

/**
 * Coordinate renderer to human readable string
 */
interface CoordinateRenderer<T> {
    /**
     * Each method renders one component of the same coordinate as text.
     */
    fun renderCoordinateAlt(coordinate: T): String
    fun renderCoordinateLat(coordinate: T): String
    fun renderCoordinateLon(coordinate: T): String
}
