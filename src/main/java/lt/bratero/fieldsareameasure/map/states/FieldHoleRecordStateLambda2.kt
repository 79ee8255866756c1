package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda2(private val state: FieldHoleRecordState) : Runnable {
    override fun run() {
        // runTask runs on whatever thread executes this Runnable, with no thread switch.
        state.runTask()
    }
}
