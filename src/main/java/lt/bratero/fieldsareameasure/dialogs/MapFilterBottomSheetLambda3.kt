package lt.bratero.fieldsareameasure.dialogs

import com.google.android.material.slider.LabelFormatter

class MapFilterBottomSheetLambda3(
    @JvmField val sheet: MapFilterBottomSheet,
) : LabelFormatter {

    /**
     * Label formatter whose text for each slider value comes from handle3.
     */
    override fun getFormattedValue(value: Float): String {
       return sheet.handle3(value)
    }

}
