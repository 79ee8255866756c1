/*
 * Lists an area value and a distance or perimeter value, each converted into every metric and
 * imperial unit that Configs offers. Callers assign area and either distance or perimeter before
 * the dialog starts. onStart then hides the rows for missing values, converts each value with
 * MyGeoUtils.transform and fills the rows. The distance and perimeter setters keep at most one of
 * the two non-null, and onStart rejects a dialog with no value at all.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import lt.aldeto.libraries.unitslibrary.Unit
import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogAllUnitConversionsBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

class UnitsConversionDialog(context: Context, val config: Configs) : BaseDialog(context) {

    lateinit var mViewBinding: DialogAllUnitConversionsBinding

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogAllUnitConversionsBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the values must be set before the dialog is shown. With all
        // three null there is nothing to display, and an exception is raised instead.
        if (distance == null && perimeter == null && area == null) {
            throw IllegalArgumentException("nothing to show since all there variables are null")
        }

        //hide unused elements
        mViewBinding.areaMetric.visibility = if (area != null) View.VISIBLE else View.GONE
        // The metric and imperial area rows appear or disappear together.
        mViewBinding.areaImperial.visibility = if (area != null) View.VISIBLE else View.GONE

        area?.let { variableBase ->
            fun toTextVar(list: List<Unit>) = MyGeoUtils.transform(list) {
                variableBase.convertTo(it).apply { unitPattern = "#.##" }
            }
            // unit system ids: 1 - metric, 2 - imperial
            val listOfUnitsMetric = toTextVar(config.getAvailableAreaUnits(1))
            val listOfUnitsImperial = toTextVar(config.getAvailableAreaUnits(2))

            mViewBinding.areaMetric.setUnitVariables(R.drawable.ict_area_outline, context.getString(R.string.g_area_label), listOfUnitsMetric)
            mViewBinding.areaImperial.setUnitVariables(R.drawable.ict_area_outline, context.getString(R.string.g_area_label), listOfUnitsImperial)
        }

        //set image
        @DrawableRes var imageRes: Int = R.drawable.ict_perimeter_outline
        var distanceTitle: String? = null

        // Distance takes precedence. With distance set, the rows use the plain perimeter icon and
        // the distance label. With only perimeter set, they switch to the circular icon and the
        // perimeter label. With neither set, the title stays null, so both distance rows are
        // hidden.
        if (distance != null) {
            distanceTitle = context.getString(R.string.g_distance_label)
        } else if (perimeter != null) {
            imageRes = R.drawable.ict_perimeter_circular_outline
            distanceTitle = context.getString(R.string.g_perimeter_label)
        }

        mViewBinding.distanceMetric.visibility = if (distanceTitle != null) View.VISIBLE else View.GONE
        mViewBinding.distanceImperial.visibility = if (distanceTitle != null) View.VISIBLE else View.GONE
        (distance ?: perimeter)?.let {variableBase ->
            fun toTextVar(list: List<Unit>) = MyGeoUtils.transform(list) {
                variableBase.convertTo(it).apply { unitPattern = "#.##" }
            }

            // The distance rows use the same unit-system ids as the area rows above.
            val listOfUnitsMetric = toTextVar(config.getAvailableDistanceUnitIds(1))
            val listOfUnitsImperial = toTextVar(config.getAvailableDistanceUnitIds(2))

            // Inside this block one of distance or perimeter is non-null, so distanceTitle was set
            // and the empty fallback is not reached.
            mViewBinding.distanceMetric.setUnitVariables(imageRes, distanceTitle ?: "", listOfUnitsMetric)
            mViewBinding.distanceImperial.setUnitVariables(imageRes, distanceTitle ?: "", listOfUnitsImperial)
        }
    }

    var distance: UnitVariable? = null
        set(value) {
            field = value
            // Setting distance while perimeter is non-null throws. Clear one with null before
            // assigning the other.
            if (value != null && perimeter != null) throw IllegalArgumentException("both distance and perimeter values are non null at the same time")
        }
    var perimeter: UnitVariable? = null
        set(value) {
            field = value
            // This is the same rule as for distance, checked from the perimeter side.
            if (distance != null && value != null) throw IllegalArgumentException("both distance and perimeter values are non null at the same time")
        }
    var area: UnitVariable? = null

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.closeBtn.setOnClickListener {
            dismissAnimation {
               dismiss()
            }
        }
    }

}
