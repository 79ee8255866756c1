/*
 * Rounds a Double half-up to the given decimal places, returning 0.0 for NaN or infinities.
 */
package lt.bratero.fieldsareameasure.utils.coordinates

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.round(places: Int): Double {
    // Negative places throw IllegalArgumentException.
    require(places >= 0)

    return if (isNaN() || isInfinite())
        0.0
    else
        return BigDecimal(this.toString()).setScale(places, RoundingMode.HALF_UP)
            .toDouble()
}
