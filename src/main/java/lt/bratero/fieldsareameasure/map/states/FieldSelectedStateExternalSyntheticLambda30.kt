/*
 * A no-argument function that calls a static FieldSelectedState handler with the captured state
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda30`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$w_vCb72aecqEO9yr6Zoajf44VqQ`(this.`f$0`)
    }
}
