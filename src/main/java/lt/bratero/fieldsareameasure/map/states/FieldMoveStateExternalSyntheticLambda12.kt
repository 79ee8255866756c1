/*
 * Function1 adapter that casts its argument to UnitVariable and forwards it, with the captured
 * FieldMoveState, to a static FieldMoveState method; non-UnitVariable input throws.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class FieldMoveStateExternalSyntheticLambda12(public final val `f$0`: FieldMoveState) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$ePtkeeJaqZkKiw4AtNTwb74cCxU`(this.`f$0`, p1 as UnitVariable)
    }
}
