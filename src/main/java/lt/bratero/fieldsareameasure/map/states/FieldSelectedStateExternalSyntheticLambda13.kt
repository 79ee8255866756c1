/*
 * Wraps a captured FieldSelectedState as a no-argument function that returns a static handler's
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda13`(@JvmField val `f$0`: FieldSelectedState) : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$tCM546OLqSVPtd_tZ20V9hh2Ohs`(this.`f$0`)
    }
}
