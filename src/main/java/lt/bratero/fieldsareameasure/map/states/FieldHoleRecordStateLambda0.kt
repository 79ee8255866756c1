package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda0(private val state: FieldHoleRecordState) : Function0<Any?> {
    /**
     * Returns whatever onAction0 returns and does no work of its own.
     */
    override fun invoke(): Any? = state.onAction0()
}
