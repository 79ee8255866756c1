/*
 * As a Runnable, it calls FieldCircularEditState.runDeferred on the captured state whenever it is
 * executed.
 */
package lt.bratero.fieldsareameasure.map.states

internal class FieldCircularEditStateLambda22(
    private val state: FieldCircularEditState,
) : Runnable {
    override fun run(): Unit {
        return FieldCircularEditState.runDeferred(state)
    }
}
