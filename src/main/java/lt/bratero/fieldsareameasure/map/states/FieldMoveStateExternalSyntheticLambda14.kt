/*
 * Function0 adapter whose invoke hands the captured FieldMoveState to a static FieldMoveState
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda14(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$_xG0coS56i3QUK5MtjxqE_Qx1Ak`(this.`f$0`)
    }
}
