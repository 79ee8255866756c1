/*
 * Turns imported shapes (polygons, line strings, points and recorded tracks) into the app's Realm
 * models. Each method builds a fresh model and fills in its name, description or identifier, and
 * coordinates. The create methods turn every LatLngAlt into a LatLng through coordinatesAdapter.
 * trackModel instead sorts the points by date and copies their latitude and longitude directly.
 * Each name has its newlines removed, is trimmed, and is cut to 79 characters by
 * cutOffTooLongString, which also caps the description text.
 */
package lt.bratero.fieldsareameasure.measurement_import

import com.google.android.gms.maps.model.LatLng
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt
import lt.aldeto.libraries.shape_import_android.models.imports.TrackDataPointModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter

class ImportAdapter(val coordinatesAdapter: CoordinatesAdapter<LatLng>) : ImportsAdapterIntraface {
    /**
     * The outer ring becomes the first entry of coordinates and each inner ring (hole) follows it
     * in input order, which is the ring order writePolygon receives.
     */
    override fun createPolygon(name: String?, description: String?, outerBoundary: List<LatLngAlt>, innerBoundary: List<List<LatLngAlt>>?): Any? {
        val field = RlFieldModel()
        val coordinates = mutableListOf<List<LatLng>>()
        val mult = mutableListOf<LatLng>()
        for (item in outerBoundary) {
            mult.add(coordinatesAdapter.parseCoordinate(item))
        }
        coordinates.add(mult)


        val o = mutableListOf<List<LatLng>>()
        innerBoundary?.let {
            for (item in it) {
                val olst = mutableListOf<LatLng>()
                for (it in item) {
                    olst.add(coordinatesAdapter.parseCoordinate(it))
                }
                o.add(olst)
            }
        }

        coordinates.addAll(o)

        // Blank or missing names become "N/A"
        field.name = cutOffTooLongString((name?.replace("\n","")?.trim() ?: "").ifEmpty { "N/A" }, 79) ?: ""
        // The description is stored in uniqueMeasureId rather than in a description field, and is
        // cut to 79 characters; a null description stays null.
        field.uniqueMeasureId = cutOffTooLongString(description, 79)
        // A polygon ring needs at least three vertices, so with two or fewer outer points
        // field.coordinates is never assigned and the returned field carries only its name and
        // identifier.
        if (mult.size > 2) field.coordinates = WKTWriter().writePolygon(coordinates)
        return field
    }
    override fun createLineString(name: String?, description: String?, coordinates: List<LatLngAlt>): Any? {
        val model = RlDistanceModel()
        val path1 = mutableListOf<LatLng>()
        for (item in coordinates) {
            path1.add(coordinatesAdapter.parseCoordinate(item))
        }

        model.name = cutOffTooLongString((name?.replace("\n","")?.trim() ?: "").ifEmpty { "N/A" }, 79) ?: ""
        model.uniqueMeasureId = cutOffTooLongString(description, 79)
        model.coordinateList = path1
        return model
    }

    override fun createPoint(name: String?, description: String?, coordinates: LatLngAlt): Any? {
        val model = RlPoiModel()
        model.name = cutOffTooLongString((name?.replace("\n","")?.trim() ?: "").ifEmpty { "N/A" }, 79) ?: ""
        // Points keep the description as real text and allow 255 characters, unlike the 79 used
        // for the identifier on areas and distances.
        model.description = cutOffTooLongString(description, 255)

        val coords = mutableListOf<LatLng>()
        coords.add(coordinatesAdapter.parseCoordinate(coordinates))

        model.coordinateList = coords

        return model
    }

    override fun trackModel(name: String?, description: String?, coordinates: MutableList<TrackDataPointModel>): Any? {
        val model = RlDistanceModel()
        model.name = cutOffTooLongString((name?.replace("\n","")?.trim() ?: "").ifEmpty { "N/A" }, 79) ?: ""
        model.uniqueMeasureId = cutOffTooLongString(description, 79)

        val coordinatePoints = mutableListOf<LatLng>()
        // This sorts the caller's own list in place by date, so the path follows recording order.
        // Kotlin's sortWith is stable, so points with equal dates keep their input order.
        coordinates.sortWith(Comparator { track1, track2 -> track1.date.compareTo(track2.date) })

        for (point in coordinates) {
            // Altitude is dropped here, and coordinatesAdapter is not used for track points.
            coordinatePoints.add(LatLng(point.place.latitude, point.place.longitude))
        }
        model.coordinateList = coordinatePoints
        return model
    }

    /**
     * Takes string. If it's length exceeds maxLength characters get substring of string.
     * Otherwise return string.
     */
    private fun cutOffTooLongString(string: String?, string_max_length: Int): String? {
        // For example, "abcdef" with a limit of 4 gives "abcd", while a string of exactly 4
        // characters is returned unchanged. A null input returns null.
        if (string == null) return string
        return if (string.length <= string_max_length) string
        else string.substring(0, string_max_length)
    }
}
