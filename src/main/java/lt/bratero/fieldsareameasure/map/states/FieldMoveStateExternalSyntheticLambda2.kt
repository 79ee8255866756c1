/*
 * Function1 adapter that casts its argument to Boolean and passes it with the captured
 * FieldMoveState to a static method.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldMoveStateExternalSyntheticLambda2(public final val `f$0`: FieldMoveState) : Function1<Any?, Any?> {
    public override operator fun invoke(p1: Any?): Any? {
        return FieldMoveState.`$r8$lambda$q5JSnuGFPA0mv2XGxsYf1ZL9qK8`(this.`f$0`, p1 as Boolean)
    }
}
