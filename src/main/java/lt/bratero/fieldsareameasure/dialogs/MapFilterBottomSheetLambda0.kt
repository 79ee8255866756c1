/*
 * Click listener that passes each clicked view to the sheet's handle0.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda0(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(flatView: View) {
        sheet.handle0(flatView)
    }

}
