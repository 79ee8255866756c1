/*
 * Adapts MetricsCalculation to the FieldMetricsUpdater contract for polygons, returning zero
 * metrics by default.
 */
package lt.bratero.fieldsareameasure.core.metrics

import lt.bratero.fieldsareameasure.core.models.PolygonWktModel

class PolygonMetricsUpdater(
    private val mMetricsCalculation: MetricsCalculation)
    : FieldMetricsUpdater<PolygonWktModel, FieldMetric>(){
    override fun getDefaultResult(argument: PolygonWktModel): FieldMetric {
        return FieldMetric(0.0, 0.0)
    }

    override fun isValidForCalculation(argument: PolygonWktModel): Boolean {
        // Needs at least one ring and a non-empty first (outer) ring, which also guards the
        // points[0] index read by the calculation.
        return argument.points.isNotEmpty() && !argument.points[0].isEmpty()
    }

    override fun calculateResults(argument: PolygonWktModel): FieldMetric {
        return mMetricsCalculation.calculatePolygonFieldMetrics(argument)
    }
}
