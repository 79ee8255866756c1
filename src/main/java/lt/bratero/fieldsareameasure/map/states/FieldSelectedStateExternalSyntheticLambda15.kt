package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

/**
 * Forwards the held state and the received UnitVariable, returning the static method's result.
 */
class `FieldSelectedState$$ExternalSyntheticLambda15`(@JvmField val `f$0`: FieldSelectedState) : Function1<UnitVariable, Any?> {
    override fun invoke(unitVariable: UnitVariable): Any? {
        return FieldSelectedState.`$r8$lambda$LaM2AaC14FersRazPxzcZX9aYRw`(this.`f$0`, unitVariable)
    }
}
