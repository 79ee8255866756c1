/*
 * Stateless Function1 adapter that captures no FieldMoveState, casts its argument to Marker and
 * returns a static FieldMoveState method's result.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.model.Marker

class FieldMoveStateExternalSyntheticLambda6() : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$FUMyQBfTq_D8kpEvNU_MWH2zuOo`(p1 as Marker)
    }
}
