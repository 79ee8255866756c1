/*
 * Converts between Google Maps LatLng lists and WKT text using JTS. The writers build a JTS
 * polygon or line string with x as longitude and y as latitude, print it while the default locale
 * is forced to US, and pass the text through removeInvalidWktSymbols; points are formatted by
 * hand. The reader cleans the text by default, parses it with WKTReader, turns every coordinate
 * back into a LatLng and trims a repeated closing point. It reports failures to Crashlytics and
 * returns an empty list instead of throwing.
 */
package lt.bratero.fieldsareameasure.utils

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.io.ParseException
import org.locationtech.jts.io.WKTReader

object WktUtils {

    val PATTERN_INVALID_SIGN_REMOVAL =
        Pattern.compile("(?=([^\\s0-9-.}{();:,]{1}([0-9]{1,3})[^\\s0-9]{1}\\d{1,}))([^0-9])")

    // Replaces stray symbols in front of numbers and unicode dashes with a plain minus sign
    fun removeInvalidWktSymbols(original: String): String {
        var afterMinusReplacement =
            PATTERN_INVALID_SIGN_REMOVAL.matcher(original).replaceAll("-")
        // These replacements run after the pattern, so the pattern never sees the dashes they
        // convert.
        afterMinusReplacement = afterMinusReplacement.replace("\u2013", "-")
        afterMinusReplacement = afterMinusReplacement.replace("\u2212", "-")
        return afterMinusReplacement
    }

    /**
     * convert LatLng junk into WKT representation
     */
    @Throws(IllegalArgumentException::class)
    fun polygonPoints2WKT(points: List<LatLng>): String {
        // A ring needs its first point repeated at the end, hence the extra slot. JTS rejects
        // rings with 1 to 3 coordinates, so one or two input points throw
        // IllegalArgumentException, while an empty list gives an empty polygon.
        val coordinates = if (points.isNotEmpty()) arrayOfNulls<Coordinate>(points.size + 1)
        else arrayOfNulls(0)
        for (i in points.indices) {
            // WKT order is x then y, so longitude goes first.
            coordinates[i] = Coordinate(points[i].longitude, points[i].latitude)
        }
        if (!points.isEmpty()) coordinates[points.size] = coordinates[0]
        val gFactory = GeometryFactory()
        var wkt = ""
        // The geometry is built and printed with the default locale set to US, so any
        // locale-dependent number formatting uses US conventions whatever the device locale is.
        forceUSNumberFormat {
            val polygon =
                gFactory.createPolygon(gFactory.createLinearRing(coordinates), arrayOf<LinearRing>())
            wkt = polygon.toString()
            // remove the space before the coordinates and after the separators
            wkt = wkt.replace(" ((", "((").replace(", ", ",")
            wkt = removeInvalidWktSymbols(wkt)
        }
        return wkt
    }

    /**
     * convert LatLng junk into WKT representation
     */
    fun linePoints2WKT(points: List<LatLng>): String {
        // No closing point is added here. JTS rejects a single-point line with
        // IllegalArgumentException, while an empty list gives an empty line string. The separators
        // keep their spaces, unlike in the polygon output.
        val coordinates = arrayOfNulls<Coordinate>(points.size)
        for (i in points.indices) {
            coordinates[i] = Coordinate(points[i].longitude, points[i].latitude)
        }
        val gFactory = GeometryFactory()
        var wkt = ""
        forceUSNumberFormat {
            val line = gFactory.createLineString(coordinates)
            wkt = line.toString()
            wkt = removeInvalidWktSymbols(wkt)
        }
        return wkt
    }

    /**
     * convert LatLng junk into WKT representation
     */
    fun poiPoints2WKT(point: LatLng?): String {
        // Double.toString does not depend on the locale, so no locale forcing is needed here. For
        // example, lat 54.5 and lng 25.1 give POINT(25.1 54.5), and null gives an empty string.
        return if (point == null) {
            ""
        } else {
            "POINT(" + point.longitude.toString() + " " + point.latitude + ")"
        }
    }

    fun getWKT2Points(wkt: String?): List<LatLng> {
        return getWKT2Points(wkt, true)
    }

    /**
     * @param shouldRemoveSymbols whether invalid symbols are cleaned from the WKT before parsing
     */
    fun getWKT2Points(_wkt: String?, shouldRemoveSymbols: Boolean): List<LatLng> {
        // Null or empty input returns an empty list without logging anything.
        if (_wkt == null || _wkt.isEmpty()) return emptyList<LatLng>()
        val wkt = if (shouldRemoveSymbols) removeInvalidWktSymbols(_wkt) else _wkt
        val coord = ArrayList<LatLng>()
        val reader = WKTReader()
        val geometry: Geometry?
        try {
            // Parse failures and any other throwable log the current locale and the cleaned text
            // to Crashlytics, then return an empty list instead of throwing.
            geometry = reader.read(wkt)
        } catch (e: ParseException) {
            FirebaseCrashlytics.getInstance().log(Locale.getDefault().toString())
            FirebaseCrashlytics.getInstance().log(wkt)
            FirebaseCrashlytics.getInstance().recordException(e)
            return emptyList()
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().log(Locale.getDefault().toString())
            FirebaseCrashlytics.getInstance().log(wkt)
            FirebaseCrashlytics.getInstance().recordException(e)
            return emptyList()
        }
        // An empty geometry has a null first coordinate and yields no points. Otherwise y maps to
        // latitude and x to longitude.
        if (geometry!!.coordinate != null) {
            val coordinatesWKT = geometry.coordinates
            for (coordinateWKT in coordinatesWKT) {
                coord.add(LatLng(coordinateWKT.y, coordinateWKT.x))
            }
        }
        var listCoord: MutableList<LatLng> = ArrayList()
        listCoord.addAll(coord)
        try {
            /**
             * removing the last element if it is the same as first to prevent duplicate coordinate lines
             */
            if (listCoord.size > 2) {
                // For a closed ring A,B,C,D,A the trailing A is dropped, giving A,B,C,D. If every
                // point equals the first, the loop empties the list.
                while (listCoord.size > 0 && listCoord[0] == listCoord[listCoord.size - 1]) {
                    listCoord.removeAt(listCoord.size - 1)
                }
            }
            return listCoord
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(Locale.getDefault().toString())
            FirebaseCrashlytics.getInstance().log(wkt)
            FirebaseCrashlytics.getInstance().recordException(e)
            return listCoord
        }
    }

    /**
     * The previous default locale is restored in finally, so a block that throws, such as one
     * building an invalid polygon, still puts the locale back.
     */
    private inline fun forceUSNumberFormat(f: () -> Unit) {
        val currentLocale = Locale.getDefault()
        Locale.setDefault(Locale.US)

        try {
            f()
        } finally {
            Locale.setDefault(currentLocale)
        }
    }
}
