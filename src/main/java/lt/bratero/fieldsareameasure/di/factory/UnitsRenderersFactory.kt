/*
 * Builds a new UnitPerUnitVariableRenderer or UnitVariableRenderer on each call, so each caller,
 * such as RulerRenderer or EditRadiusDialog, gets its own instance.
 */
package lt.bratero.fieldsareameasure.di.factory

import lt.aldeto.libraries.unitslibrary.UnitPerUnitVariableRenderer
import lt.aldeto.libraries.unitslibrary.UnitVariableRenderer

open class UnitsRenderersFactory {

    fun newInstanceOfUnitPerUnitRenderer(): UnitPerUnitVariableRenderer {
        return UnitPerUnitVariableRenderer()
    }

    fun newInstanceOfUnitRenderer(): UnitVariableRenderer {
        return UnitVariableRenderer()
    }
}
