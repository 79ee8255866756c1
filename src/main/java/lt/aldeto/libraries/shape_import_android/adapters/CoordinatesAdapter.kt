package lt.aldeto.libraries.shape_import_android.adapters

import com.aldeto.geocommons.LatLong

/**
 * External coordinate class to internal LatLong class convertor
 */
interface CoordinatesAdapter<T> {
    /**
     * Converts in both directions: from LatLong into T and from T back to LatLong.
     */
    fun parseCoordinate(coordinate: LatLong): T
    fun convertCoordinate(coordinate: T): LatLong
}
