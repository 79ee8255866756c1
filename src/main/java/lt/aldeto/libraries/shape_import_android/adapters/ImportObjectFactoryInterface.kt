package lt.aldeto.libraries.shape_import_android.adapters

import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackPointInterface
import java.util.Date

/**
 * Builds the library user's own models from parsed features. A null result drops the feature. A
 * polygon gets its outer ring as coordinates and its holes as innerBoundary.
 */
interface ImportObjectFactoryInterface<LatLngType> {

    fun createPoint(name: String?, description: String?, coordinates: LatLngType): PointGeometry<LatLngType>?

    fun createLineString(name: String?, lineDescription: String?, coordinates: List<LatLngType>): LineGeometry<LatLngType>?

    fun createPolygon(
        name: String?,
        lineDescription: String?,
        coordinates: List<LatLngType>,
        innerBoundary: List<List<LatLngType>>?
    ): PolygonGeometry<LatLngType>?

    fun createTrackModel(
        name: String?,
        description: String?,
        coordinates: List<List<TrackPointInterface<LatLngType>>>
    ): TrackGeometry<LatLngType>?

    fun createTrackPointModel(date: Date?, place: LatLngType): TrackPointInterface<LatLngType>
}
