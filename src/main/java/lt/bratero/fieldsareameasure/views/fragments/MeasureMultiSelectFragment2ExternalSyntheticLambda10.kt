/*
 * Relays focus changes to a MeasureMultiSelectFragment2 helper, passing the captured fragment, the
 * view and whether that view now has focus.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda10`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, z: Boolean) {
        MeasureMultiSelectFragment2.`$r8$lambda$_9v6RZajT0w5oEvuhYYarpn2t_o`(`f$0`, view, z)
    }
}
