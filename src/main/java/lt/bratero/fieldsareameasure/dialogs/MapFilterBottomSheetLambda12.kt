/*
 * Click listener that passes each clicked view to the sheet's handle12.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda12(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
        sheet.handle12(it)
        }
}
