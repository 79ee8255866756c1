package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * A click passes the held state and the clicked view to FieldSelectedState.
 */
class `FieldSelectedState$$ExternalSyntheticLambda16`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$qFscK9ot5r1ydGhnjHjaU2RYjEA`(this.`f$0`, view)
    }
}
