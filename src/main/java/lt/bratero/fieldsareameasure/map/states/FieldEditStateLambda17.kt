/*
 * Casts the argument to a nullable UnitVariable for FieldEditState.lambda17, so null passes but
 * any other type throws ClassCastException.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function1
import lt.aldeto.libraries.unitslibrary.UnitVariable

class FieldEditStateLambda17(val state: FieldEditState) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda17(value as UnitVariable?)
    }
}
