package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda15(private val state: FieldHoleRecordState) :
    View.OnClickListener {
    override fun onClick(p1: View) {
        // The clicked view is passed unchanged to onViewClick15.
        state.onViewClick15(p1)
    }
}
