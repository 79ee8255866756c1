package lt.bratero.fieldsareameasure.map.states

import android.view.View

/**
 * Every click forwards the held state and the clicked view, storing nothing else.
 */
class `FieldSelectedState$$ExternalSyntheticLambda19`(@JvmField val `f$0`: FieldSelectedState) : View.OnClickListener {
    override fun onClick(view: View) {
        FieldSelectedState.`$r8$lambda$1Ucc5iYTgBlCW8GIl02_dg9mgtU`(this.`f$0`, view)
    }
}
