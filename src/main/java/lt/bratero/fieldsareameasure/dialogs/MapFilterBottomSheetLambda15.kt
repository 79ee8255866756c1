/*
 * Click listener that passes each clicked view to the sheet's handle15.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda15(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
        sheet.handle15(it)
    }

}
