/*
 * A Boolean callback that passes the flag and the captured FieldSelectedState to a static handler
 * and returns that handler's result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda9`(@JvmField val `f$0`: FieldSelectedState) : Function1<Boolean, Any?> {
    override fun invoke(flag: Boolean): Any? {
        return FieldSelectedState.`$r8$lambda$sos9MHFGBqhi1lXFDY6bQbm42k8`(this.`f$0`, flag)
    }
}
