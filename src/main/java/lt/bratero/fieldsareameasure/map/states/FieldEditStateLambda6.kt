/*
 * Adapts FieldEditState.lambda6 to a no-argument Function0 and returns its result unchanged.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function0

class FieldEditStateLambda6(val state: FieldEditState) : Function0<Any?> {
    override fun invoke(): Any? {
        return state.lambda6()
    }
}
