/*
 * Function0 adapter that calls a static FieldMoveState method with the captured state and returns
 * its value.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda7(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$iy7nb7ZTph4Dqmr3Vb5e7ehZpEU`(this.`f$0`)
    }
}
