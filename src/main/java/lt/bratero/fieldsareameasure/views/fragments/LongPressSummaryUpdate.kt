/*
 * Shows the chosen long-press option as readable text in the summary of the long-press preference.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.preference.Preference

import lt.bratero.fieldsareameasure.data.MapLongClickOption

class LongPressSummaryUpdate(
    private val option: Int,
    private val settings: FragmentSettings
) {
    fun update() {
        // MapLongClickOption converts the integer option to display text.
        val longPressSummary = MapLongClickOption.convertToString(option, settings.requireContext())
        val longPressPreference: Preference? = settings.findPreference(
            "long_press_configuration"
        )
        // If the preference is not found, nothing changes.
        longPressPreference?.let {
            longPressPreference.summary = longPressSummary
        }

    }
}
