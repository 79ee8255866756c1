/*
 * Click listener that forwards the clicked view and the captured FieldSelectedState to a static
 * handler on that class.
 */
package lt.bratero.fieldsareameasure.map.states

import android.view.View

class `FieldSelectedState$$ExternalSyntheticLambda10`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$dRk8_sXeOWrvNCDgzk_ozwbK_qU`(this.`f$0`, view)
    }
}
