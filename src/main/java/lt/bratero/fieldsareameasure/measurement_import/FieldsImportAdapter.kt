/*
 * Acts as the factory that the shape-import library calls for each geometry it reads, turning each
 * one into a Realm model cast to the library's geometry interface. Points, lines and polygons
 * share one cleanup rule: newlines are removed from the name, it is trimmed and falls back to
 * "N/A" when blank, and name and description are cut to 79 characters. Lines and polygons also get
 * their distance, area and perimeter computed through MetricsCalculation. Track geometries are not
 * built.
 */
package lt.bratero.fieldsareameasure.measurement_import

import com.google.android.gms.maps.model.LatLng

import java.util.Date

import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackPointInterface
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.core.models.LineWktModel
import lt.bratero.fieldsareameasure.core.models.PointWktModel
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

class FieldsImportAdapter(
    val configs: Configs,
    val metricCalculation: MetricsCalculation
) : ImportObjectFactoryInterface<LatLng> {

    override fun createPoint(name: String?, description: String?, coordinates: LatLng): PointGeometry<LatLng> {
        val pointModel = PointWktModel(coordinates)
        val insertDescription = description ?: ""
        // Example: " North\nField " becomes "NorthField", while null or an all-space name becomes
        // "N/A".
        var insertName = name?.replace("\n", "")?.trim() ?: ""
        insertName = if(insertName.isEmpty()) "N/A" else insertName

        val rlPoi = RlPoiModel().apply {
            // cutOffTooLongString returns null only for null input, and both values passed here
            // are non-null. A 100-character name keeps its first 79 characters.
            this.name = cutOffTooLongString(insertName, 79) ?: "N/A"
            this.pointString = pointModel.wkt
            this.description = cutOffTooLongString(insertDescription, 79) ?: ""
        }

        @Suppress("UNCHECKED_CAST")
        return rlPoi as PointGeometry<LatLng>
    }

    override fun createTrackModel(
        name: String?,
        description: String?,
        coordinates: List<List<TrackPointInterface<LatLng>>>
    ): TrackGeometry<LatLng>? {
        // Returning null means no track model is ever created from imported tracks.
        return null
    }

    /**
     * The supplied date is ignored. Each getTrackDate call returns a new Date holding the current
     * time, while the point is the one passed in.
     */
    override fun createTrackPointModel(date: Date?, place: LatLng): TrackPointInterface<LatLng> {
        return object: TrackPointInterface<LatLng> {
            override fun getTrackDate(): Date {
                return Date()
            }
            override fun  getTrackPoint(): LatLng {
                return place
            }
        }
    }

    override fun createLineString(name: String?,description: String?, coordinates: List<LatLng>): LineGeometry<LatLng> {
        val lineModel = LineWktModel(coordinates)
        val insertDescription = description ?: ""
        var insertName = name?.replace("\n", "")?.trim() ?: ""
        insertName = if(insertName.isEmpty()) "N/A" else insertName

        // The line's length is computed from the points parsed into lineModel, and its perimeter
        // value is stored as the distance.
        val metrics = metricCalculation.calculateLineMetrics(lineModel.points)
        val distance = metrics.perimeter

        val rlDistance = RlDistanceModel().apply {
            this.name = cutOffTooLongString(insertName, 79) ?: "N/A"
            this.descriptionString = cutOffTooLongString(insertDescription, 79) ?: ""
            this.coordinates = lineModel.wkt
            this.distance = distance
        }
        @Suppress("UNCHECKED_CAST")
        return rlDistance as LineGeometry<LatLng>
    }

    override fun createPolygon(
        name: String?,
        description: String?,
        outerBoundary: List<LatLng>,
        innerBoundary: List<List<LatLng>>?
    ): PolygonGeometry<LatLng> {
        configs.getDefaultFieldColor()

        // The outer boundary goes first and any inner rings follow in the given order, so
        // PolygonWktModel receives the shell at index 0. A null innerBoundary leaves only the
        // shell.
        val path = ArrayList<List<LatLng>>()
        path.add(outerBoundary)

        val inners = ArrayList<List<LatLng>>()
        innerBoundary?.let { inners.addAll(it) }
        path.addAll(inners)

        val insertDescription = description ?: ""
        var insertName = name?.replace("\n", "")?.trim() ?: ""
        insertName = if(insertName.isEmpty()) "N/A" else insertName

        val polygonObj = PolygonWktModel(path)
        // Area and perimeter are derived from the assembled polygon, holes included, before the
        // model is built.
        val metrics = metricCalculation.calculatePolygonFieldMetrics(polygonObj)
        val area = metrics.area
        val perimeter = metrics.perimeter

        val rlField = RlFieldModel().apply {
            this.name = cutOffTooLongString(insertName, 79) ?: "N/A"
            this.descriptionString = cutOffTooLongString(insertDescription, 79) ?: ""
            this.coordinates = polygonObj.wkt
            this.area = area
            // The perimeter is stored in the field's distance property.
            this.distance = perimeter
        }

        @Suppress("UNCHECKED_CAST")
        return rlField as PolygonGeometry<LatLng>
    }

    /**
     * Keeps the first maxLength characters. Null and strings already within the limit are returned
     * unchanged.
     */
    private fun cutOffTooLongString(string: String?, maxLength: Int): String? {
        return if(string == null || string.length <= maxLength)
            string
        else
            string.substring(0, maxLength)
    }
}
