/*
 * Saves the given locale's language, country and variant as the stored language, waits for that
 * write to finish, and then recreates the hosting activity on the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.bratero.fieldsareameasure.data.PreferencesManager

internal suspend fun FragmentSettings.updateLocale(locale: Locale) {
    mPreferencesManager.langauge.updateCurrentWithResult {
        PreferencesManager.Language(locale.language, locale.country, locale.variant)
    }.await()

    mPreferencesManager.langauge.scope.launch(Dispatchers.Main) {
        requireActivity().recreate()
    }
}
