package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda13(private val state: FieldHoleRecordState) : Function1<Any?, Any?> {
    /**
     * A null or non-Double argument makes the cast throw before onDoubleValue runs.
     */
    override fun invoke(p1: Any?): Any? = state.onDoubleValue(p1 as Double)
}
