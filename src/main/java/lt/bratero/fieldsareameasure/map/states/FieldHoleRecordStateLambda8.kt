package lt.bratero.fieldsareameasure.map.states

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda8(private val state: FieldHoleRecordState) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument must cast to Int and the second to Boolean, or the call throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = state.onIndexedFlag(p1 as Int, p2 as Boolean)
}
