/*
 * Supplies a yards version of a measurement given in feet, and null for any other unit.
 */
package lt.bratero.fieldsareameasure

import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.aldeto.libraries.unitslibrary.Units

object SecondaryUnitCancer {
    fun getSecondaryUnitVariable(primaryunit: UnitVariable): UnitVariable? {
        // Units are matched by id, not by object reference.
        return if (primaryunit.unit.id == Units.getInstance().FEET.id) {
            primaryunit.convertTo(Units.getInstance().YARD)
        } else null
    }
}
