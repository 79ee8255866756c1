package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

/**
 * The UnitVariable goes to FieldSelectedState together with the held state; its result is
 * returned.
 */
class `FieldSelectedState$$ExternalSyntheticLambda14`(@JvmField val `f$0`: FieldSelectedState) : Function1<UnitVariable, Any?> {
    override fun invoke(unitVariable: UnitVariable): Any? {
        return FieldSelectedState.`$r8$lambda$i3XpGvyVG0Qc8i_Jw8ittekgtkk`(this.`f$0`, unitVariable)
    }
}
