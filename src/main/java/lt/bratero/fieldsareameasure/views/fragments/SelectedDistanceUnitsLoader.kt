/*
 * Reads the selected distance units once from the preferences manager, returning the first list
 * its flow emits.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

import lt.aldeto.libraries.unitslibrary.Unit

internal class SelectedDistanceUnitsLoader(private val settings: FragmentSettings2) {
    suspend operator fun invoke(scope: CoroutineScope): List<Unit> {
        return settings.mPreferencesManager.getSelectedDistanceUnits().first()
    }
}
