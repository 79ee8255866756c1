package lt.bratero.fieldsareameasure.core.metrics

import com.google.android.gms.maps.model.LatLng

class LineMetricsUpdater(
    private val mMetricsCalculation: MetricsCalculation
): FieldMetricsUpdater<List<LatLng>, FieldMetric>() {
    /**
     * Will calculate results and return them as [FieldMetric] item.
     */
    override fun calculateResults(argument: List<LatLng>): FieldMetric {
        // Passes a copy, so the calculation works on its own list rather than the pushed one.
        return mMetricsCalculation.calculateLineMetrics(argument.toMutableList())
    }

    /**
     * What will return [FieldMetric] with line metrics when there are less data points then necessary to build line.
     */
    override fun getDefaultResult(argument: List<LatLng>): FieldMetric {
        return FieldMetric(0.0, 0.0)
    }

    /**
     * Will check is currently available data enough to start line calculation.
     * Line needs at least 2 points.
     */
    override fun isValidForCalculation(argument: List<LatLng>): Boolean {
        // Empty and single-point lists get the zero default.
        return argument.size > 1
    }

}
