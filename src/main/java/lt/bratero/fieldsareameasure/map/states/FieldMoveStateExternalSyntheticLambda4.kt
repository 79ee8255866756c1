/*
 * Function0 adapter that forwards the captured FieldMoveState to a static FieldMoveState method.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda4(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$_7MJgmjKBySOH_YEqqdVU4t117E`(this.`f$0`)
    }
}
