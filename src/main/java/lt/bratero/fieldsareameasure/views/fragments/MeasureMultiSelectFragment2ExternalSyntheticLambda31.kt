/*
 * Window-insets listener that passes the view and the incoming insets, plus the captured fragment,
 * to a MeasureMultiSelectFragment2 helper. The insets that helper returns become this listener's
 * result.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda31`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View?, compat: WindowInsetsCompat?): WindowInsetsCompat? {
        return MeasureMultiSelectFragment2.`$r8$lambda$df22dNuiG_0RuFP_nUpBCAyr_58`(`f$0`, view, compat)
    }
}
