package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * A click forwards the held state and the clicked view to FieldSelectedState.
 */
class `FieldSelectedState$$ExternalSyntheticLambda6`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$R6mo_TO3nND_CiL4tIkBYfZFomU`(this.`f$0`, view)
    }
}
