/*
 * Routes a chosen mode item. It first notifies the optional listener, then either opens a
 * coordinate entry dialog for manual POI entry or checks that the shape type has a drawing mode
 * and calls showGui.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context

import java.text.DecimalFormat

import lt.bratero.fieldsareameasure.models.ModeItemModel

object ModeSelectDialog {

    /**
     * Each of the three ShapeType values has an entry, so the check in showDrawingMode passes for
     * every one of them.
     */
    private val mDrawingModeMap = mapOf(
        ShapeType.AREA to 2,
        ShapeType.DISTANCE to 1,
        ShapeType.POI to 4,
    )

    fun showDrawingMode(
        context: Context,
        item: ModeItemModel,
        mode: ShapeType,
        listener: OnModeSelectDialogListener? = null
    ) {
        // The listener hears the selection before any dialog opens, and it is told even for manual
        // entry.
        listener?.onSelect(item.guiType)

        when (item.guiType) {
            ModeItemModel.GUIType.GUI_POI_MANUAL_ENTER -> {
                CoordinatesEnterDialog(context, DecimalFormat()).show()
            }
            else -> {
                // fails fast for a shape type without a drawing mode
                mDrawingModeMap[mode]!!
                item.showGui(mode)
            }
        }

    }

    enum class ShapeType {
        AREA,
        DISTANCE,
        POI
    }


    interface OnModeSelectDialogListener {
        fun onShow()
        fun onSelect(guiType: ModeItemModel.GUIType)
    }
}
