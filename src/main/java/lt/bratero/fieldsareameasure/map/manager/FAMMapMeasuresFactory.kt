/*
 * Anchors every POIMeasure the default factory returns at the bottom centre of its icon, both
 * normally and when selected, so the icon's tip sits on the point; other measures and null results
 * pass through unchanged.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.graphics.PointF

import lt.aldeto.libraries.map.measure.measures.DefaultMapMeasuresFactory
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface

class FAMMapMeasuresFactory: DefaultMapMeasuresFactory() {

    override fun getNewMapMeasureInstance(mapModel: MapModelInterface): MapMeasure<*>? {
        return super.getNewMapMeasureInstance(mapModel).apply {
            if(this is POIMeasure){
                anchor = PointF(0.5f,1f)
                anchorSelected = PointF(0.5f,1f)
            }
        }
    }
}
