package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda16(private val state: FieldHoleRecordState) :
    View.OnClickListener {
    override fun onClick(p1: View) {
        state.onViewClick16(p1)
    }
}
