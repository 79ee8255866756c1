/*
 * Casts the argument to a nullable boxed Int and returns FieldEditState.lambda29's result for it.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function1

class FieldEditStateLambda29(val state: FieldEditState) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return state.lambda29(value as Int?)
    }
}
