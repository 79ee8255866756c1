/*
 * Function0 adapter that calls a static FieldMoveState method with the captured state and returns
 * its result.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda13(public final val `f$0`: FieldMoveState) : Function0<Any?> {
    public override operator fun invoke(): Any? {
        return FieldMoveState.`$r8$lambda$RuQFp29BP3y7Ldm1hN0pw_3Gpc0`(this.`f$0`)
    }
}
