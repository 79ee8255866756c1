/*
 * Parses WKT text for points, line strings, multi line strings and polygons into
 * latitude/longitude objects, reading each coordinate pair as longitude first and latitude second.
 * Every reader works the same way. It trims the input, checks the geometry keyword ignoring case
 * and strips it. It then splits the rest on brackets into coordinate groups and each group on
 * commas into pairs. A wrong keyword is logged and gives null. Only readPolygon builds its points
 * through the subclass's createCoordinate, so its result has type T, while the other readers
 * create LatLong directly.
 */
package lt.aldeto.libraries.basemap.util.wkt

import com.aldeto.geocommons.LatLong
import android.util.Log
import java.util.StringTokenizer

abstract class WKTReader<T : LatLong> {
    /**
     * Collects the points of every bracket group into one flat list. Example: "LINESTRING (30 10,
     * 10 30)" leaves the token "30 10, 10 30", which yields LatLong(10, 30) and then LatLong(30,
     * 10). If any pair in a group fails to parse, for instance a missing number or a double space
     * that leaves an empty part, the whole group is dropped. This happens because its points are
     * gathered in tmpList and added only after the group parses completely.
     */
    fun readLineString(wkt: String): MutableList<LatLong>? {
        var wkt1 = wkt
        wkt1 = wkt1.trim()
        if (wkt1.startsWith("LINESTRING", true)) {
            wkt1 = wkt1.replace("LINESTRING", "")
            // Brackets are delimiters, so they never appear in tokens, and runs such as "(("
            // produce no empty token.
            val stringTokenizer: StringTokenizer = StringTokenizer(wkt1.trim(), "()")
            val polygon = ArrayList<LatLong>()
            while (stringTokenizer.hasMoreTokens()) {
                val coordinates: String = stringTokenizer.nextToken()
                // Separators between bracket groups come back as their own tokens. A bare comma is
                // skipped here, and one with surrounding spaces splits into no pairs, so it adds
                // nothing.
                if ("," != coordinates) {
                    try {
                        val tmpList = ArrayList<LatLong>()
                        val pairsStringTokenizer = StringTokenizer(
                            coordinates.trim(),
                            "," + ""
                        ) // Coordinates separator is comma
                        while (pairsStringTokenizer.hasMoreTokens()) {
                            val coordinatePair = pairsStringTokenizer.nextToken()

                            //split pair to lat and long
                            var latLong = coordinatePair.trim().split(" ")
                            tmpList.add(
                                LatLong(
                                    latLong[1].toDouble(),
                                    latLong[0].toDouble()
                                )
                            )
                        }

                        polygon.addAll(tmpList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return polygon
        } else {
            Log.w("WKTReader", "Trying parse linestring. But it's not linestring: " + wkt)
        }
        return null
    }

    /**
     * Returns one list per bracket group, in input order. Example: "MULTILINESTRING ((10 10, 20
     * 20), (40 40, 30 30))" gives the tokens "10 10, 20 20", ", " and "40 40, 30 30". The middle
     * token trims to a comma and is skipped, so the result holds two lines of two points each. A
     * group that fails to parse is left out while the others stay.
     */
    fun readMultiline(wkt: String): MutableList<MutableList<LatLong>>? {
        var wkt1 = wkt
        wkt1 = wkt1.trim()
        if (wkt1.startsWith("MULTILINESTRING", true)) {
            wkt1 = wkt1.replace("MULTILINESTRING", "")
            val stringTokenizer: StringTokenizer = StringTokenizer(wkt1.trim(), "()")
            val polygons = ArrayList<MutableList<LatLong>>()
            while (stringTokenizer.hasMoreTokens()) {
                val coordinatesPare: String = stringTokenizer.nextToken()
                if ("," != coordinatesPare.trim()) {
                    try {
                        val polygon = ArrayList<LatLong>()
                        val coordinates = StringTokenizer(
                            coordinatesPare.trim(),
                            "," + ""
                        ) // Coordinate pair separator is comma ","
                        while (coordinates.hasMoreTokens()) {
                            val latLongPair = coordinates.nextToken()
                            val latLong = latLongPair.trim().split(" ")
                            polygon.add(
                                LatLong(
                                    latLong[1].toDouble(),
                                    latLong[0].toDouble()
                                )
                            )
                        }


                        polygons.add(polygon)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return polygons
        } else {
            Log.w("WKTReader", "Trying parse polygon. But it's not Polygon: " + wkt)
        }

        return null
    }

    /**
     * Removes the keyword ignoring case, together with every bracket, leaving e.g. "30 10", which
     * becomes LatLong(10, 30). There is no try block here, so text with fewer than two numbers or
     * a non-numeric part throws instead of returning null.
     */
    fun readPoint(wkt: String): LatLong? {
        var wkt1 = wkt
        wkt1 = wkt1.trim()
        if (wkt1.startsWith("POINT", true)) {
            //keep only lat and long with whitespaces
            wkt1 = wkt1
                .replace("POINT", "", true)
                .replace("(", "")
                .replace(")", "")

            wkt1 = wkt1.trim()

            //split pair to lat and long
            var latLong = wkt1.split(" ")
            return LatLong(
                latLong[1].toDouble(),
                latLong[0].toDouble()
            )
        } else {
            Log.w("WKTReader", "Trying parse polygon. But it's not POINT: " + wkt)
        }

        return null
    }

    /**
     * Treats each bracket group as a separate ring, so exterior and hole rings both become entries
     * of the result. Each ring is closed and size-checked before it is kept.
     */
    fun readPolygon(wkt: String): List<List<T>>? {
        var wkt1 = wkt
        wkt1 = wkt1.trim()
        if (wkt1.startsWith("POLYGON", true)) {
            wkt1 = wkt1.replace("POLYGON", "")
            val stringTokenizer: StringTokenizer = StringTokenizer(wkt1.trim(), "()")
            val polygons = ArrayList<List<T> >()
            while (stringTokenizer.hasMoreTokens()) {
                val coordinatesPare: String = stringTokenizer.nextToken()
                if ("," != coordinatesPare) {
                    try {
                        val polygon = ArrayList<T>()
                        val coordinates = StringTokenizer(
                            coordinatesPare.trim(),
                            "," + ""
                        ) // Coordinate pair separator is comma ","
                        while (coordinates.hasMoreTokens()) {
                            val latLongPair = coordinates.nextToken()
                            val latLong = latLongPair.trim().split(" ")
                            polygon.add(
                                createCoordinate(
                                    latLong[1].toDouble(),
                                    latLong[0].toDouble()
                                )
                            )
                        }

                        // Empty groups, such as the ", " token between rings, would make first()
                        // throw, so they are passed over here.
                        if (polygon.isNotEmpty()) {
                            val startPoint = polygon.first()
                            val endPoint = polygon.last()


                            //check if start point and end point is different
                            if (startPoint.latitude != endPoint.latitude || startPoint.longitude != endPoint.longitude) {
                                // Closing uses exact double equality. Example: "30 10, 40 40, 20
                                // 40" has three points with differing ends, so it gains a copy of
                                // the first point, reaches four and is kept. A two-point group
                                // ends with three points and is dropped by the size check below.
                                polygon.add(createCoordinate(startPoint.latitude, startPoint.longitude))
                            }

                            // A closed ring has at least four points, the last repeating the first
                            if (polygon.size >= 4) {
                                polygons.add(polygon)
                            }
                        }
                    } catch (e: Exception) {
                        // Only the failing ring is lost; rings collected before it and rings after
                        // it are still returned.
                        e.printStackTrace()
                    }
                }
            }

            return polygons
        } else {
            Log.w("WKTReader", "Trying parse polygon. But it's not Polygon: " + wkt)
        }

        return null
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
