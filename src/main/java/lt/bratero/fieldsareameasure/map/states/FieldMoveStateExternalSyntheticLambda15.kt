/*
 * Function0 adapter returning the result of a static FieldMoveState method applied to the captured
 * state.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda15(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$9Tv6Eke_WYmscd1M_nt7eVIxNOc`(this.`f$0`)
    }
}
