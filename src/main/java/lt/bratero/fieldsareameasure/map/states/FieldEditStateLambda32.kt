/*
 * Casts the argument to a nullable Boolean and returns FieldEditState.lambda32's result for it.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function1

class FieldEditStateLambda32(val state: FieldEditState) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda32(value as Boolean?)
    }
}
