package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda3(private val state: FieldHoleRecordState) :
    View.OnClickListener {
    override fun onClick(p1: View) {
        // The clicked view is passed unchanged to onViewClick3.
        state.onViewClick3(p1)
    }
}
