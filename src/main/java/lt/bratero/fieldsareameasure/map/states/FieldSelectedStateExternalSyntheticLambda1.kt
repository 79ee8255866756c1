/*
 * Click listener that passes the captured FieldSelectedState and the clicked view to a static
 * FieldSelectedState handler.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class `FieldSelectedState$$ExternalSyntheticLambda1`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$5x2_SffaRcnZ9q6_G_6lu_2tE_E`(this.`f$0`, view)
    }
}
