/*
 * Wraps an optional circle radius and accepts only a non-null positive one.
 */
package lt.bratero.fieldsareameasure.core.metrics

class CircleAreaPerimeterArgument(val radius: Double?) {

    fun isValidForCalculation(): Boolean {
        return radius != null && radius > 0.0
    }

}
