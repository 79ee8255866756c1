package lt.bratero.fieldsareameasure.core.metrics

class CircleMetricsUpdater(
    private val mMetricsCalculation: MetricsCalculation
): FieldMetricsUpdater<CircleAreaPerimeterArgument, FieldMetric>() {
    /**
     * Will calculate results and return them as [FieldMetric] item.
     */
    override fun calculateResults(argument: CircleAreaPerimeterArgument): FieldMetric {
        return mMetricsCalculation.calculateCircleFieldMetrics(argument)
    }

    /**
     * What will return [FieldMetric] with field area and perimeter when there is not enough data to build field.
     */
    override fun getDefaultResult(argument: CircleAreaPerimeterArgument): FieldMetric {
        // Zero area and perimeter are sent when the radius is missing or not positive.
        return FieldMetric(0.0, 0.0)
    }

    /**
     * Will check is currently available data enough to start field area calculation.
     * Circle needs a positive radius.
     */
    override fun isValidForCalculation(argument: CircleAreaPerimeterArgument): Boolean {
        // Same rule as CircleAreaPerimeterArgument.isValidForCalculation.
        return argument.radius != null && argument.radius > 0.0
    }

}
