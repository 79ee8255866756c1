/*
 * Click listener that passes each clicked view to the sheet's handle10.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.View

class MapFilterBottomSheetLambda10(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnClickListener {
    override fun onClick(it: View) {
        sheet.handle10(it)
    }

}
