/*
 * A no-argument function that calls a static FieldSelectedState handler with the captured state
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda34`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$g95H0AaBvR_JtDD8nCn13h55kjc`(this.`f$0`)
    }
}
