package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * A click passes the held state and the view; no other data is stored.
 */
class `FieldSelectedState$$ExternalSyntheticLambda21`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$wiwjFxQ8e2iz2OoiqRWJvrzJq28`(this.`f$0`, view)
    }
}
