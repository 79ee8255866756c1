/*
 * A no-argument function that calls a static FieldSelectedState handler with the captured state
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda7`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$1RCcTrh_n_Yr7EgXgglRPiiuHdA`(this.`f$0`)
    }
}
