/*
 * No-argument function holding one DistanceSelectedState, which every call passes to a static
 * method of that class before returning the result.
 */
package lt.bratero.fieldsareameasure.map.states

// Synthetic lambda
class DistanceSelectedStateLambda12: () -> Any? {
    val state: DistanceSelectedState

    constructor(state: DistanceSelectedState) {
        this.state = state
    }

    override fun invoke(): Any? {
        return DistanceSelectedState.`$r8$lambda$IhFd5WFurLrwZMIJAOPsorpsPAs`(state)
    }
}
