/*
 * Reads the stored measurement-system code through Preferences on each call, passes it to the
 * units library's provider interface, and turns it into a localized label for display.
 */
package lt.bratero.fieldsareameasure.utils

import android.content.Context
import lt.aldeto.libraries.unitslibrary.MeasurementSystemProvider
import lt.bratero.fieldsareameasure.R

class MeasurementSystemProviderImpl(val context: Context): MeasurementSystemProvider {


    override fun getMeasurementSystem(): Int {
        return Preferences.getMeasurementSystem(context)
    }

    fun getMeasurementSystemString(): String
    {
        // Code 1 gives the metric label and 2 the imperial label; any other stored value yields an
        // empty string.
        return when(Preferences.getMeasurementSystem(context)) {
            1 -> context.getString(R.string.app_metric_label)
            2 -> context.getString(R.string.app_imperial_label)
            else -> ""
        }
    }

}
