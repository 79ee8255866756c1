/*
 * Click listener that passes each clicked view to the sheet's handle11.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda11(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
        sheet.handle11(it)
    }

}
