package lt.bratero.fieldsareameasure.dialogs

import com.google.android.material.slider.LabelFormatter

class MapFilterBottomSheetLambda2(
    @JvmField val sheet: MapFilterBottomSheet,
) : LabelFormatter {

    /**
     * The slider label text for each value comes from handle2.
     */
    override fun getFormattedValue(value: Float): String {
        return sheet.handle2(value)
    }

}
