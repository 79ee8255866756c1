/*
 * No-argument function holding a DistanceSelectedState; each call gives it to a static method of
 * that class and returns the value.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda32: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$mOsECvpv_9qCrfWZsYyVX_9oj_4`(state)
    }
}
