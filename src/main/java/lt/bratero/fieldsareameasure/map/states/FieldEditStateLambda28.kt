/*
 * Casts the single argument to a nullable List and returns FieldEditState.lambda28's result for
 * it.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function1

class FieldEditStateLambda28(val state: FieldEditState) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda28(value as List<*>?)
    }
}
