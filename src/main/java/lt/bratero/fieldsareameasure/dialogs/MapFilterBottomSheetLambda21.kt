/*
 * Touch listener whose consumed-or-not result for each touch comes from the sheet's handle21.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.MotionEvent
import android.view.View

class MapFilterBottomSheetLambda21(
    @JvmField val sheet: MapFilterBottomSheet,
) : View.OnTouchListener {
    override fun onTouch(v : android.view.View , event : MotionEvent) : Boolean {
    return sheet.handle21(v,event)
    }}
