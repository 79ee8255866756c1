/*
 * Sets the area-units summary to text built from the given units.
 */
package lt.bratero.fieldsareameasure.views.fragments

internal fun FragmentSettings2.updateAreaUnitsSummary(area: List<lt.aldeto.libraries.unitslibrary.Unit>) {
    mViewBinding.areaUnits.setSummary(constructSummaryForUnits(area))
}
