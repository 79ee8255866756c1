package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda11(private val state: FieldHoleRecordState) : Function0<Any?> {
    /**
     * Every call goes to onAction11 on the same held state.
     */
    override fun invoke(): Any? = state.onAction11()
}
