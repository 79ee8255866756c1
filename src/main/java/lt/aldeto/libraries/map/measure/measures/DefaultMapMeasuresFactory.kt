/*
 * Maps a model to the measure class that draws it, choosing by which model interface the object
 * implements.
 */
package lt.aldeto.libraries.map.measure.measures

import lt.aldeto.libraries.map.measure.models.CircleModelInterface
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.measure.models.POIModelInterface
import lt.aldeto.libraries.map.measure.models.PolygonModelInterface
import lt.aldeto.libraries.map.measure.models.PolylineModelInterface

import android.util.Log

open class DefaultMapMeasuresFactory : MapMeasuresFactoryInterface {
    override fun getNewMapMeasureInstance(mapModel: MapModelInterface): MapMeasure<*>? {
        // Branches are tried in order, so a model implementing several of these interfaces gets
        // the first match: POI before polygon, polyline and circle.
        return when(mapModel) {
            is POIModelInterface -> POIMeasure(mapModel)
            is PolygonModelInterface -> PolygonMeasure(mapModel)
            is PolylineModelInterface -> PolylineMeasure(mapModel)
            is CircleModelInterface -> CircleMeasure(mapModel)
            else -> {
                // Unknown model types produce only a warning and a null result, not an exception.
                Log.w("DefaultMapMeasuresFactory", "Map model type : ${mapModel::class.simpleName} is not supported")
                null
            }
        }
    }
}
