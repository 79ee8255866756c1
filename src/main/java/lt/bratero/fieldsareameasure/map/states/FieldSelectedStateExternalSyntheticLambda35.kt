/*
 * Wraps a captured FieldSelectedState as a no-argument function that returns a static handler's
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda35`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$AhtKMXrTNyC0tkXwHV5RqZT7Q_8`(this.`f$0`)
    }
}
