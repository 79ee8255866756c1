/*
 * Wraps a captured FieldSelectedState as a no-argument function that returns a static handler's
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda8`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$vIEcqkx9GFWIKWgxJT2N6JRFkGo`(this.`f$0`)
    }
}
