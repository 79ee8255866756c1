/*
 * Function1 adapter that casts its argument to UnitVariable and passes it with the captured
 * FieldMoveState to a static method; other arguments make the cast throw.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

class FieldMoveStateExternalSyntheticLambda11(public final val `f$0`: FieldMoveState) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$lJ1wynIlC15FFX53CpNUlKfwXxM`(this.`f$0`, p1 as UnitVariable)
    }
}
