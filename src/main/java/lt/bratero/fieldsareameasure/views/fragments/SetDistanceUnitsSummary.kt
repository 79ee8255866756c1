/*
 * Builds the summary text with constructSummaryForUnits and sets it on the distance-units row of
 * the given fragment.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.aldeto.libraries.unitslibrary.Unit

internal fun setDistanceUnitsSummary(settings: FragmentSettings2,units: List<Unit>) {
    settings.mViewBinding.distanceUnits.setSummary(settings.constructSummaryForUnits(units))
}
