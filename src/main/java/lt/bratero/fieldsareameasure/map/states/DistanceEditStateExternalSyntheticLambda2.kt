/*
 * Holds no state; each call returns whatever DistanceEditState.lambda2 returns.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda2 : Function0<Any?> {

    override fun invoke(): Any? {
        return DistanceEditState.lambda2()
    }
}
