package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.unitslibrary.UnitVariable

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda7(private val state: FieldHoleRecordState) : Function1<Any?, Any?> {
    /**
     * Unchecked cast: an argument that is not a UnitVariable throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = state.onUnitVariable(p1 as UnitVariable)
}
