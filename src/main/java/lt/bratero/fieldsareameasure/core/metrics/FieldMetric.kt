/*
 * Holds a computed area and perimeter as read-only values.
 */
package lt.bratero.fieldsareameasure.core.metrics

class FieldMetric(
    val area: Double,
    val perimeter: Double
)
