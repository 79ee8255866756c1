/*
 * Refreshes the distance-units summary when the units change, building and setting the text from a
 * coroutine on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.unitslibrary.Unit

internal fun FragmentSettings2.onDistanceUnitsChanged(scope: CoroutineScope, settings: FragmentSettings2, units: List<Unit>) {

    scope.launch(Dispatchers.Main) {
        setDistanceUnitsSummary(settings, units)
    }
}
