/*
 * Runs FieldEditState.lambda10 on whichever thread calls run on this Runnable.
 */
package lt.bratero.fieldsareameasure.map.states

class FieldEditStateLambda10(val state: FieldEditState) : Runnable {
    override fun run() {
        state.lambda10()
    }
}
