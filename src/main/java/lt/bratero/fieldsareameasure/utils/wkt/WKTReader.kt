/*
 * Parses WKT text into Google Maps LatLng values for four geometry types: POINT, LINESTRING,
 * MULTILINESTRING and POLYGON. Each reader checks the geometry keyword and strips it. The
 * multi-part readers then cut the remainder on parentheses into coordinate groups and cut each
 * group on commas into "x y" pairs. The first number of each pair becomes the longitude and the
 * second the latitude. A group that fails to parse is printed and skipped rather than aborting the
 * whole read; only the keyword check and readPoint throw.
 */
package lt.bratero.fieldsareameasure.utils.wkt

import com.google.android.gms.maps.model.LatLng
import java.util.StringTokenizer

class WKTReader {
    companion object {
        /**
         * This is used as the tokenizer delimiter between coordinate pairs. START_TAG and END_TAG
         * are used only by readPoint.
         */
        const val COORDINATES_SEPARATOR = ','
        const val START_TAG = '('
        const val END_TAG = ')'

        const val POINT = "POINT"
        const val LINESTRING = "LINESTRING"
        const val MULTILINESTRING = "MULTILINESTRING"
        const val POLYGON = "POLYGON"
    }

    /**
     * Returns one ring per parenthesised group. Rings are closed if needed, and any ring with
     * fewer than four points after closing is dropped.
     */
    fun readPolygon(wkt: String): List<List<LatLng>> {
        val trimmedWKT = wkt.trim()
        if (!trimmedWKT.startsWith(POLYGON, ignoreCase = true)) {
            throw IllegalArgumentException("Trying parse polygon. But it's not Polygon: $wkt")
        }
        val onlyCoordinatesString = trimmedWKT.replace("POLYGON", "").trim()

        // For "((30 10, 40 40, 20 40),(20 30, 35 35, 30 20))" the tokens are the first ring, ",",
        // and the second ring. Adjacent parentheses yield no empty tokens.
        val polygons = StringTokenizer(onlyCoordinatesString, "()")
        val polygonsList = mutableListOf<List<LatLng>>()
        while (polygons.hasMoreTokens()) {
            val list = polygons.nextToken()
            if (list == ",") continue
            try {
                val locations = mutableListOf<LatLng>()
                val coordinatesPairs =
                    StringTokenizer(list.trim(), "$COORDINATES_SEPARATOR")
                while (coordinatesPairs.hasMoreTokens()) {
                    // The pair is split on a single space. "30 10" becomes latitude 10.0 and
                    // longitude 30.0.
                    val locData = coordinatesPairs.nextToken().trim().split(" ")
                    val lat = locData[1].toDouble()
                    val lon = locData[0].toDouble()
                    locations.add(
                        LatLng(lat, lon)
                    )
                }
                if (locations.isNotEmpty()) {
                    val firstPoint = locations.first() // start point
                    val lastPoint = locations.last() // end point
                    if (firstPoint.latitude != lastPoint.latitude ||
                        firstPoint.longitude != lastPoint.longitude
                    ) {
                        // The ring (0 0, 1 0, 1 1) gains (0 0) and becomes four points, so it is
                        // kept. The ring (0 0, 1 0) becomes three points and is dropped.
                        locations.add(LatLng(firstPoint.latitude, firstPoint.longitude)) // add start point as last point if they not equals. Else polygon not closed.
                    }
                    if (locations.size >= 4) {
                        polygonsList.add(locations)
                    }
                }
            } catch (tr: Exception) {
                tr.printStackTrace()
            }



        }
        return polygonsList
    }

    /**
     * All groups are flattened into one point list. A group that fails midway contributes none of
     * its points, because addAll runs only after the whole group has parsed.
     */
    fun readLineString(wkt: String): List<LatLng> {
        val trimmedWKT = wkt.trim()
        if (!trimmedWKT.startsWith(LINESTRING, ignoreCase = true)) {
            throw IllegalArgumentException("Trying parse linestring. But it's not linestring: $wkt")
        }
        val onlyCoordinatesString = trimmedWKT.replace(LINESTRING, "").trim()

        val polygons = StringTokenizer(onlyCoordinatesString, "()")
        val polygonsList = mutableListOf<LatLng>()
        while (polygons.hasMoreTokens()) {
            val list = polygons.nextToken()
            if (list == ",") continue
            try {
                val locations = mutableListOf<LatLng>()
                val coordinatesPairs =
                    StringTokenizer(list.trim(), "$COORDINATES_SEPARATOR")
                while (coordinatesPairs.hasMoreTokens()) {
                    val locData = coordinatesPairs.nextToken().trim().split(" ")
                    val lat = locData[1].toDouble()
                    val lon = locData[0].toDouble()
                    locations.add(
                        LatLng(lat, lon)
                    )
                }


                polygonsList.addAll(locations)
            } catch (tr: Exception) {
                tr.printStackTrace()
            }



        }
        return polygonsList
    }

    /**
     * Returns one list per parenthesised group. The trimmed comparison also skips separators
     * written as ", ". Groups are neither closed nor filtered by size.
     */
    fun readMultiline(wkt: String): List<List<LatLng>> {
        val trimmedWKT = wkt.trim()
        if (!trimmedWKT.startsWith(MULTILINESTRING, ignoreCase = true)) {
            throw IllegalArgumentException("Trying parse polygon. But it's not Polygon: $wkt")
        }
        val onlyCoordinatesString = trimmedWKT.replace(MULTILINESTRING, "").trim()

        val polygons = StringTokenizer(onlyCoordinatesString, "()")
        val polygonsList = mutableListOf<List<LatLng>>()
        while (polygons.hasMoreTokens()) {
            val list = polygons.nextToken()
            if (list.trim() == ",") continue
            try {
                val locations = mutableListOf<LatLng>()
                val coordinatesPairs =
                    StringTokenizer(list.trim(), "$COORDINATES_SEPARATOR")
                while (coordinatesPairs.hasMoreTokens()) {
                    val locData = coordinatesPairs.nextToken().trim().split(" ")
                    val lat = locData[1].toDouble()
                    val lon = locData[0].toDouble()
                    locations.add(
                        LatLng(lat, lon)
                    )
                }

                polygonsList.add(locations)
            } catch (tr: Exception) {
                tr.printStackTrace()
            }



        }
        return polygonsList
    }

    /**
     * Input without two space-separated numbers, such as "POINT EMPTY", throws, because no
     * exception is caught here.
     */
    fun readPoint(wkt: String): LatLng {
        val trimmedWKT = wkt.trim()
        if (!trimmedWKT.startsWith(POINT, ignoreCase = true)) {
            throw IllegalArgumentException("Trying parse polygon. But it's not POINT: $wkt")
        }
        // Both parentheses are removed, so "POINT (30 10)" leaves "30 10", which becomes latitude
        // 10.0 and longitude 30.0.
        val onlyCoordinatesString = trimmedWKT
            .replace(POINT, "", true)
            .replace(START_TAG.toString(), "")
            .replace(END_TAG.toString(), "")
            .trim()
        val pointData = onlyCoordinatesString.split(" ")
        return LatLng(pointData[1].toDouble(), pointData[0].toDouble())
    }

}
