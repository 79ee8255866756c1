/*
 * Holds a ratio of one unit per another and converts it between unit pairs whose base units match.
 * Addition and subtraction first convert the right operand into the receiver's pair. Conversion,
 * addition and subtraction each return a new instance, and the unit pair never changes after
 * construction.
 */
package lt.aldeto.libraries.unitslibrary

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class UnitPerUnitVariable(var value: Double, private val unitOne: Unit, private val unitTwo: Unit, var unitPattern: String = "#.###") {

    fun convertTo(newUnitOne: Unit, newUnitTwo: Unit): UnitPerUnitVariable {
        // Both the first and the second unit must share their base with the new pair; a mismatch
        // on either side throws.
        if (!unitOne.baseUnit.contentEquals(newUnitOne.baseUnit) || !unitTwo.baseUnit.contentEquals(newUnitTwo.baseUnit)) {
            throw IllegalArgumentException("cannot convert units wih different bases. tried to convert {" + unitOne.baseUnit + ", " + unitTwo.baseUnit + "}  to {" + newUnitOne.baseUnit + ", " + newUnitTwo.baseUnit + "}")
        }
        // convert into base units, then into the new units
        val convertedValue = unitOne.value * value / unitTwo.value / newUnitOne.value * newUnitTwo.value
        // With factors 1, 1, 1000 and 3600, a value of 10 in the old pair becomes 1 * 10 / 1 /
        // 1000 * 3600 = 36.
        return UnitPerUnitVariable(convertedValue, newUnitOne, newUnitTwo, unitPattern)
    }

    operator fun minus(b: UnitPerUnitVariable): UnitPerUnitVariable {
        val convertedB = b.convertTo(unitOne, unitTwo)
        // The result keeps the receiver's units and pattern; the pattern of b is ignored.
        return UnitPerUnitVariable(value - convertedB.value, unitOne, unitTwo, unitPattern)
    }

    operator fun plus(b: UnitPerUnitVariable): UnitPerUnitVariable {
        val convertedB = b.convertTo(unitOne, unitTwo)
        return UnitPerUnitVariable(value + convertedB.value, unitOne, unitTwo, unitPattern)
    }

    val compositeUnitName: String
        get() = unitOne.name + "/" + unitTwo.name

    val roundedValue: String
        get() {
            val df = DecimalFormat(unitPattern)
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
            // CEILING rounds toward positive infinity, so under "#.###" 1.2341 prints as 1.235,
            // and Locale.US keeps the point as the decimal separator.
            df.roundingMode = RoundingMode.CEILING
            return df.format(value)
        }

    val unit1: Unit
        get() = unitOne

    val unit2: Unit
        get() = unitTwo

    val unitString: String
        get() = compositeUnitName

}
