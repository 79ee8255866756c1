package lt.bratero.fieldsareameasure.utils.wkt

import com.google.android.gms.maps.model.LatLng

class WKTWriter {
    companion object {
        const val COORDINATES_SEPARATOR = ','
        const val START_TAG = '('
        const val END_TAG = ')'

        const val POINT = "POINT"
        const val LINESTRING = "LINESTRING"
        const val MULTILINESTRING = "MULTILINESTRING"
        const val POLYGON = "POLYGON"
    }

    /**
     * Can make WKT string for addded polygon. If it's empty - will be "POLYGON EMPTY"
     */
    fun writePolygon(coordinatesList: List<List<LatLng>>): String {
        if (coordinatesList.isEmpty()) return "$POLYGON EMPTY"
        // Only the first ring is checked for emptiness.
        if (coordinatesList.first().isEmpty()) return "$POLYGON EMPTY"

        val safeCoordinatesList = mutableListOf<List<LatLng>>()
        for (coordinates in coordinatesList) {
            if (coordinates.isEmpty()) continue
            val safeLatLngCoordinates = coordinates.toMutableList()
            val firstPoint = safeLatLngCoordinates.first() // start point
            val lastPoint = safeLatLngCoordinates.last() // end point
            if (firstPoint.latitude != lastPoint.latitude ||
                firstPoint.longitude != lastPoint.longitude
            ) {
                safeLatLngCoordinates.add(
                    LatLng(
                        firstPoint.latitude,
                        firstPoint.longitude
                    )
                ) // add start point as last point if they not equals. Else polygon not closed.
            }
            // Same rule as the reader: rings still shorter than 4 points after closing are left
            // out.
            if (safeLatLngCoordinates.size >= 4) {
                safeCoordinatesList.add(safeLatLngCoordinates)
            }
        }
        // isPolygon forces the outer parentheses even for one ring, giving "POLYGON ((lon lat,
        // ...))".
        return addCoordinates("$POLYGON ", safeCoordinatesList, true)
    }

    fun writeLineString(coordinates: List<LatLng>): String {
        if (coordinates.isEmpty()) return "$LINESTRING EMPTY"
        // A single line gets one pair of parentheses. Points (54.9, 24.1) and (55.0, 24.2) give
        // "LINESTRING (24.1 54.9, 24.2 55.0)".
        return addCoordinates("$LINESTRING ", listOf(coordinates), false)
    }

    /**
     * Example of MULTILINESTRING and LINESTRING. The difference is shown by brackets:
     * "MULTILINESTRING((10 10, 20 20, 10 40),(40 40, 30 30, 40 20, 30 10))"
     * "LINESTRING (30 10, 10 30, 40 40)"
     */
    fun writeMultiLineString(coordinatesList: List<List<LatLng>>): String {
        if (coordinatesList.isEmpty()) return "$MULTILINESTRING EMPTY"
        return addCoordinates("$MULTILINESTRING ", coordinatesList, true)
    }

    fun writePoint(coordinate: LatLng): String {
        // One point in one list gives no outer parentheses: "POINT (lon lat)".
        return addCoordinates("$POINT ", listOf(listOf(coordinate)), false)
    }

    fun addCoordinates(wkt: String, coordinatesList: List<List<LatLng>>, isPolygon: Boolean): String {
        var addedPoints = wkt
        // Outer parentheses are added for several lists or when isPolygon is set. A
        // MULTILINESTRING with one line still gets them, since it passes true.
        if (coordinatesList.size > 1 || isPolygon) {
            addedPoints += START_TAG
        }
        coordinatesList.forEachIndexed { index, list ->
            addedPoints += START_TAG // add start table: (
            for (i in list.indices) { // continuously add polygon points
                val point = list[i]
                // Longitude goes first, as WKT expects x before y. The reader relies on this
                // order.
                addedPoints += "${point.longitude} ${point.latitude}" // add coordinates pair: longitude latitude
                // add separator for the inner points: ", "
                if (i < list.size - 1) addedPoints += "$COORDINATES_SEPARATOR ".replace("\"", "")
            }
            addedPoints += END_TAG // close table: )
            // add separator for next polygon: ", "
            if (index < coordinatesList.size - 1) addedPoints += "$COORDINATES_SEPARATOR ".replace(
                "\"",
                ""
            )
        }
        if (coordinatesList.size > 1 || isPolygon) {
            addedPoints += END_TAG
        }
        return addedPoints
    }
}
