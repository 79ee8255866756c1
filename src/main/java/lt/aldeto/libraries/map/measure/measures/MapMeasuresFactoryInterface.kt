package lt.aldeto.libraries.map.measure.measures

import lt.aldeto.libraries.map.measure.models.MapModelInterface

/**
 * Makes the map measure that draws a model; null for a model type it can't draw.
 */
interface MapMeasuresFactoryInterface {
    fun getNewMapMeasureInstance(mapModel: MapModelInterface): MapMeasure<*>?
}
