/*
 * Runnable whose run passes the held state to DistanceEditState.lambda6, returning nothing.
 */
package lt.bratero.fieldsareameasure.map.states

class DistanceEditStateExternalSyntheticLambda6(val state: DistanceEditState) : Runnable {

    override fun run() {
        DistanceEditState.lambda6(state)
    }
}
