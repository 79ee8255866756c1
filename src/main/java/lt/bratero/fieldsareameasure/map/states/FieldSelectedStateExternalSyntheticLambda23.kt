package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

/**
 * The received UnitVariable goes to FieldSelectedState with the held state; the result is returned
 * unchanged.
 */
class `FieldSelectedState$$ExternalSyntheticLambda23`(@JvmField val `f$0`: FieldSelectedState) : Function1<UnitVariable, Any?> {
    override fun invoke(unitVariable: UnitVariable): Any? {
        return FieldSelectedState.`$r8$lambda$lFg5MbkbKetarxyvP1Wq_EmCPdg`(this.`f$0`, unitVariable)
    }
}
