/*
 * Click listener that hands the clicked view and its captured fragment to a
 * MeasureMultiSelectFragment2 helper. Nothing is returned.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.view.View

class `MeasureMultiSelectFragment2$$ExternalSyntheticLambda3`(@JvmField val `f$0`: MeasureMultiSelectFragment2) : View.OnClickListener {
    override fun onClick(view: View?) {
        MeasureMultiSelectFragment2.`$r8$lambda$LIgZxjq6tt7rS8a5Zb4ykyRdpFo`(`f$0`, view)
    }
}
