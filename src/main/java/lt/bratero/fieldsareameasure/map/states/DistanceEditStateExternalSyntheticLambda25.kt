/*
 * Holds no state; each call returns whatever DistanceEditState.lambda25 returns.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda25 : Function0<Any?> {

    override fun invoke(): Any? {
        return DistanceEditState.lambda25()
    }
}
