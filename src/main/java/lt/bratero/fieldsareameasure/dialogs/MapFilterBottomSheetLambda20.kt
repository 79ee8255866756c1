/*
 * Touch listener that forwards to the sheet's handle20; the returned Boolean tells Android whether
 * the touch was consumed.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.MotionEvent
import android.view.View

class MapFilterBottomSheetLambda20(
    @JvmField val sheet: MapFilterBottomSheet,

    ) : View.OnTouchListener {
    override fun onTouch(v : android.view.View , event : MotionEvent) : Boolean {
        return sheet.handle20(v,event)
    }}
