package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Synthesized lambda wrapper for the held [FieldHoleRecordState] receiver.
 */
class FieldHoleRecordStateLambda6(private val state: FieldHoleRecordState) : View.OnClickListener {
    override fun onClick(p1: View) {
        // The clicked view is passed unchanged to onViewClick6.
        state.onViewClick6(p1)
    }
}
