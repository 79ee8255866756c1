/*
 * Does the same as the units-changed handler: on the main dispatcher it rebuilds the
 * distance-units summary from the given list.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.Unit

internal fun FragmentSettings2.onDistanceUnitsLoaded(scope: CoroutineScope, settings: FragmentSettings2, units: List<Unit>) {
    scope.launch(Dispatchers.Main) {

        setDistanceUnitsSummary(settings, units)
    }
}
