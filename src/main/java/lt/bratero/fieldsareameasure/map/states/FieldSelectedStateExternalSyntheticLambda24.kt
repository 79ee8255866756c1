package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Every click forwards the held state and the clicked view to FieldSelectedState.
 */
class `FieldSelectedState$$ExternalSyntheticLambda24`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$z1vXyCTh_x_1Jebgahri3MSGI_8`(this.`f$0`, view)
    }
}
