package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda18(private val state: FieldHoleRecordState) : Function1<Any?, Any?> {
    /**
     * A null or non-Boolean argument makes the cast throw before onBooleanValue18 runs.
     */
    override fun invoke(p1: Any?): Any? = state.onBooleanValue18(p1 as Boolean)
}
