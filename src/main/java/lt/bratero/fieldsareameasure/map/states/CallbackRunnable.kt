/*
 * Runnable that passes its stored callback and state to MeasureSelectedState.runCallback whenever
 * it is run.
 */
package lt.bratero.fieldsareameasure.map.states

class CallbackRunnable(
    private val callback: () -> Unit,
    private val state: MeasureSelectedState
) : Runnable {
    override fun run() {
        MeasureSelectedState.runCallback(callback, state)
    }
}
