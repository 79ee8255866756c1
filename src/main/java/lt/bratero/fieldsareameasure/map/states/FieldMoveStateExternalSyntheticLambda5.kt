/*
 * Stateless Function1 adapter that casts its argument to Location and returns a static
 * FieldMoveState method's result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

class FieldMoveStateExternalSyntheticLambda5() : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$jEa_FdRN0qeM7CLvHmjPo9TtPhA`(p1 as Location)
    }
}
