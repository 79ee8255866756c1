/*
 * A popup dismiss listener that calls the fragment's onPopupDismiss each time the popup is
 * dismissed.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.widget.PopupWindow

class MeasureFragmentLambda8(val fragment: MeasureMultiSelectFragment2) : PopupWindow.OnDismissListener{
    override fun onDismiss(): Unit = fragment.onPopupDismiss()
}
