/*
 * Adapts FieldEditState.lambda13 to a no-argument Function0 and returns its result unchanged.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.jvm.functions.Function0

class FieldEditStateLambda13(val state: FieldEditState) : Function0<Any?> {
    override fun invoke(): Any? {
        return state.lambda13()
    }
}
