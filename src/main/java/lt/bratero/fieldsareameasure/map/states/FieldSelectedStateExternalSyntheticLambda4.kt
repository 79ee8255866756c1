/*
 * A no-argument function that forwards the captured FieldSelectedState to a static handler and
 * returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda4`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$BU72TFo8mIaGFUZwN_xCEKkVho0`(this.`f$0`)
    }
}
