package lt.aldeto.libraries.basemap.util.wkt

import com.aldeto.geocommons.LatLong

/**
 * Writes coordinates as "longitude latitude", the reverse of LatLong's constructor order, to match
 * WKTReader.
 */
abstract class WKTWriter<T : LatLong> {
    /**
     * Appends the coordinate lists to [wkt] in WKT form. The lists are wrapped in an
     * outer bracket unless there is only one list and it is not a polygon.
     */
    fun addCoordinates(wkt: String, coordinatesList: List<List<T>>, isPolygon: Boolean): String {
        var wkt1 = wkt
        // Example: one list without isPolygon gives "(30 10)", while a polygon gives "((30 10, 40
        // 40, 30 10))".
        if (coordinatesList.size > 1 || isPolygon) {
            wkt1 += START_TAG
        }

        coordinatesList.forEachIndexed { i, coordinates ->
            wkt1 += START_TAG
            // Longitude is written first.
            coordinates.forEachIndexed { j, coordinate ->
                wkt1 += coordinate.longitude.toString() + " " + coordinate.latitude

                //separate coordinates with comma separator
                if (j < coordinates.size - 1) {
                    wkt1 += COORDINATES_SEPARATOR + " "
                }
            }

            wkt1 += END_TAG

            //separate each coordinate list with comma
            if (i < coordinatesList.size - 1) {
                wkt1 += COORDINATES_SEPARATOR + " "
            }
        }

        if (coordinatesList.size > 1 || isPolygon) {
            wkt1 += END_TAG
        }

        return wkt1
    }

    fun writeLineString(coordinates: List<T>): String {
        if (coordinates.isEmpty()) {
            // An empty list is written as "LINESTRING EMPTY" rather than as empty brackets.
            return LINESTRING + " EMPTY"
        }
        return addCoordinates(LINESTRING + " ", mutableListOf(coordinates), false)
    }

    fun writeMultiLineString(coordinates: List<List<T>>): String {
        if (coordinates.isEmpty()) {
            return MULTILINESTRING + " EMPTY"
        }
        // isPolygon is passed as true so that even a single line is double-bracketed:
        // "MULTILINESTRING ((1 2, 3 4))".
        return addCoordinates(MULTILINESTRING + " ", coordinates, true)
    }

    fun writePoint(coordinate: T): String {
        // A point is never wrapped twice: "POINT (30 10)".
        return addCoordinates(POINT + " ", listOf(listOf(coordinate)), false)
    }

    fun writePolygon(polygons: List<List<T>>): String {
        // Only the first ring is checked for emptiness here.
        if (polygons.isEmpty() || polygons.first().isEmpty()) {
            return POLYGON + " EMPTY"
        }

        val newPolygonList = ArrayList<MutableList<T>>()

        for (coordinatesList in polygons) {
            if (coordinatesList.isEmpty()) continue
            // Works on a copy, so closing a ring never changes the caller's list.
            var newCoordinates = coordinatesList.toMutableList()
            val startPoint: T = newCoordinates.first()
            val endPoint: T = newCoordinates.last()

            //check if start point and end point is different
            if (startPoint.latitude != endPoint.latitude || startPoint.longitude != endPoint.longitude) {
                newCoordinates.add(createCoordinate(startPoint.latitude, startPoint.longitude))
            }


            // A closed ring has at least four points, the last repeating the first
            if (newCoordinates.size >= 4) {
                newPolygonList.add(newCoordinates)
            }
        }

        if (newPolygonList.isEmpty()) {
            return POLYGON + " EMPTY"
        }

        return addCoordinates(POLYGON + " ", newPolygonList, true)
    }

    /*
    The coordinates are in longitude/latitude order. You must take care of that when parsing and writing Point "POINT (30 10)"
    */
    abstract fun createCoordinate(latitude: Double, longitude: Double): T

    companion object {
        const val POINT: String = "POINT"

        const val POLYGON: String = "POLYGON"

        const val LINESTRING: String = "LINESTRING"

        const val MULTILINESTRING: String = "MULTILINESTRING"

        const val START_TAG: Char = '('

        const val END_TAG: Char = ')'

        const val COORDINATES_SEPARATOR: Char = ','
    }
}
