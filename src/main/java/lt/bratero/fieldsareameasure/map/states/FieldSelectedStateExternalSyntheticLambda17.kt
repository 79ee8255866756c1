package lt.bratero.fieldsareameasure.map.states

import android.view.View

class `FieldSelectedState$$ExternalSyntheticLambda17`(@JvmField val `f$0`: FieldSelectedState) : View.OnLongClickListener {
    /**
     * The returned Boolean tells Android whether this long click was consumed.
     */
    override fun onLongClick(view: View): Boolean {
        return FieldSelectedState.`$r8$lambda$UTAfh_7aG963k5l_fPtGPgv5dJ4`(this.`f$0`, view)
    }
}
