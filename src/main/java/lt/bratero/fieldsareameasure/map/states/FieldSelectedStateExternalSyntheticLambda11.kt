/*
 * A no-argument function with no captured state that returns a static FieldSelectedState handler's
 * result.
 */
package lt.bratero.fieldsareameasure.map.states

class `FieldSelectedState$$ExternalSyntheticLambda11` : Function0<Any?> {
    override fun invoke(): Any? {
        return FieldSelectedState.`$r8$lambda$v9vLoAcP7I69wDtCCTKY_7Hg_eM`()
    }
}
