/*
 * Passes its argument, cast to a nullable UnitVariable, to handleUnit2 and returns the result; any
 * other type throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class FieldHoleEditStateExternalSyntheticLambda2(
    @JvmField val state: FieldHoleEditState
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return state.handleUnit2(value as UnitVariable?)
    }
}
