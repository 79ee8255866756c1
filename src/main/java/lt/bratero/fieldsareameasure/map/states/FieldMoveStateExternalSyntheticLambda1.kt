/*
 * Function0 adapter whose invoke passes the captured FieldMoveState to a static FieldMoveState
 * method.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda1(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$VWTFXImThRvtvxz1jKc1e_8u5jM`(this.`f$0`)
    }
}
