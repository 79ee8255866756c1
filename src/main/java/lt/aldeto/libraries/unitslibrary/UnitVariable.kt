/*
 * Holds a quantity in a single unit that can be converted to another unit with the same base,
 * compared, added, subtracted and formatted. Conversion and arithmetic each return a new instance.
 */
package lt.aldeto.libraries.unitslibrary

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class UnitVariable(var value: Double, val unit: Unit, var unitPattern: String = "#.###") {

    fun convertTo(newUnit: Unit): UnitVariable {
        if (unit.baseUnit.contentEquals(newUnit.baseUnit)) {
            // Scales through the shared base: with factors 1000 and 1, a value of 2.5 in the first
            // unit becomes 2500.
            return UnitVariable(unit.value * value / newUnit.value, newUnit, unitPattern)
        }
        throw IllegalArgumentException("cannot convert units wih different bases")
    }

    fun compareTo(compareUnits: UnitVariable): Int = when {
        // The argument is converted into this unit before comparing, so a different base throws
        // IllegalArgumentException.
        this.value > compareUnits.convertTo(unit).value -> 1
        this.value < compareUnits.convertTo(unit).value -> -1
        else -> 0
    }

    operator fun minus(b: UnitVariable): UnitVariable {
        val convertedB = b.convertTo(unit)
        return UnitVariable(value - convertedB.value, unit, unitPattern)
    }

    operator fun plus(b: UnitVariable): UnitVariable {
        val convertedB = b.convertTo(unit)
        return UnitVariable(value + convertedB.value, unit, unitPattern)
    }

    /**
     * Compares the raw value only, with no unit involved.
     */
    fun compareTo(compareUnits: Double): Int = when {
        this.value > compareUnits -> 1
        this.value < compareUnits -> -1
        else -> 0
    }

    val roundedValue: String
        get() {
            val df = DecimalFormat(unitPattern)
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            // HALF_UP under "#.###" prints 1.2346 as 1.235, and Locale.US keeps the point as the
            // decimal separator.
            df.roundingMode = RoundingMode.HALF_UP
            return df.format(value)
        }

    val unitString: String
        get() = unit.name
}
