package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda10(private val state: FieldHoleRecordState) : Function0<Any?> {
    /**
     * Every call goes to onAction10 on the same held state.
     */
    override fun invoke(): Any? = state.onAction10()
}
