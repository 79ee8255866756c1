/*
 * A Boolean callback that forwards the flag and the captured FieldSelectedState to a static
 * handler, returning its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda3`(@JvmField val `f$0`: FieldSelectedState) : Function1<Boolean, Any?> {
    override fun invoke(flag: Boolean): Any? {
        return FieldSelectedState.`$r8$lambda$YccPnXHpaZc4etEliEotQ_WjI90`(this.`f$0`, flag)
    }
}
