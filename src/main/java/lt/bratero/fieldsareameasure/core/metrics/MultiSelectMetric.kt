/*
 * Carries summed area, perimeter and distance for a multi-item selection.
 */
package lt.bratero.fieldsareameasure.core.metrics

class MultiSelectMetric(
    val area: Double,
    val perimeter: Double,
    val distance: Double
) {
}
