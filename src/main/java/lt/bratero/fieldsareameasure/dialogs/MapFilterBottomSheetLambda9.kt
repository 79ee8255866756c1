/*
 * Click listener that passes each clicked view to the sheet's handle9.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda9(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
         sheet.handle9(it)
    }

}
