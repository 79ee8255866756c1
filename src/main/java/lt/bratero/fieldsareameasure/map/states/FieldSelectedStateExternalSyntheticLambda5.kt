/*
 * Wraps a captured FieldSelectedState as a no-argument function that forwards to a static handler
 * and returns its result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda5`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$BK9_cvHOGIzQeQmPQryKUGWjt_s`(this.`f$0`)
    }
}
