/*
 * A no-argument function that calls a static FieldSelectedState handler with the captured state
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda27`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$0XbF_w72rXWH2HMx__MiTxsLhCo`(this.`f$0`)
    }
}
