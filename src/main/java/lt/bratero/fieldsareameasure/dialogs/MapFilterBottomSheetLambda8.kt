/*
 * Click listener that passes each clicked view to the sheet's handle8.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda8(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
       sheet.handle8(it)
    }

}
