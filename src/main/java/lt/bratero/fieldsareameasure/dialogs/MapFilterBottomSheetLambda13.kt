/*
 * Function object, not a View.OnTouchListener, that passes a view and its MotionEvent to the
 * sheet's handle13 and returns its result.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.functions.Function2

class MapFilterBottomSheetLambda13(
    @JvmField val sheet: MapFilterBottomSheet,
) : Function2<View, MotionEvent, Any?> {
    override fun invoke(v: View, event: MotionEvent) : Any? {
        return sheet.handle13(v,event)
    }

}
