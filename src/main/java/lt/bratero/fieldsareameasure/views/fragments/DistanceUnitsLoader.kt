/*
 * Reads the user's selected distance units once, suspending until the preferences flow emits its
 * first list.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.flow.first

import lt.aldeto.libraries.unitslibrary.Unit

class DistanceUnitsLoader(
    private val settings: FragmentSettings
) {
    suspend fun load(): List<Unit> {
        return settings.mPreferencesManager.selectedDistanceUnits.first()
    }
}
