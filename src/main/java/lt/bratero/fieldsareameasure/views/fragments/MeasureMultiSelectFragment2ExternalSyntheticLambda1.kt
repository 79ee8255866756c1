/*
 * Relays view clicks to a MeasureMultiSelectFragment2 helper, passing the fragment captured at
 * construction and the clicked view.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda1`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : View.OnClickListener {
    override fun onClick(view: View?) {
        MeasureMultiSelectFragment2.`$r8$lambda$wYZJvIOu_E3nEPQXAsS_PZM1DME`(`f$0`, view)
    }
}
