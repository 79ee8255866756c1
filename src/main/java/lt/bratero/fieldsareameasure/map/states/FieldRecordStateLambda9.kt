/*
 * Function taking a UnitVariable from the units library that forwards it to state.onUnitVariable
 * and returns the result.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class FieldRecordStateLambda9(val state: FieldRecordState) : Function1<UnitVariable, Any?> {
  override operator fun invoke(variable: UnitVariable): Any? = state.onUnitVariable(variable)
}
