/*
 * Sums the metrics of a list of selected map measures into one MultiSelectMetric, as a
 * FieldMetricsUpdater whose default result is all zeros and which accepts only non-empty lists.
 */
package lt.bratero.fieldsareameasure.core.metrics

import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

class MultiSelectMetricsUpdater : FieldMetricsUpdater<List<MapMeasure<*>>, MultiSelectMetric>() {
    override fun getDefaultResult(argument: List<MapMeasure<*>>): MultiSelectMetric {
        return MultiSelectMetric(0.0,0.0,0.0)
    }

    override fun isValidForCalculation(argument: List<MapMeasure<*>>): Boolean {
        return argument.isNotEmpty()
    }

    override fun calculateResults(argument: List<MapMeasure<*>>): MultiSelectMetric {
        var area:Double=0.0
        var perimeter:Double=0.0
        var distance:Double=0.0
        argument.forEach {
            // Distance models add only to distance, and field models add their area to area and
            // their stored distance to perimeter. Any other model type is skipped, so two fields
            // of 100 and 50 m² give an area of 150.
            when(it.mMapModel){
                is DistanceMapModel -> distance+=(it.mMapModel as DistanceMapModel).distance.distance
                is FieldMapModel-> {
                    area+=(it.mMapModel as FieldMapModel).field.area
                    perimeter+=(it.mMapModel as FieldMapModel).field.distance
                }
            }
        }

        return MultiSelectMetric(area,perimeter,distance)
    }



}
