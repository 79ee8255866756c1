/*
 * Wraps a captured FieldSelectedState as a no-argument function that forwards to a static handler
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda28`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$oyRsKeJnOb3FS4XI5QtBGgYEtoI`(this.`f$0`)
    }
}
