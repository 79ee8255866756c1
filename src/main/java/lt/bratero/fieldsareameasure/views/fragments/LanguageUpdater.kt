/*
 * Stores the given locale's language, country and variant as the app language preference, then
 * recreates the hosting activity on the main thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.bratero.fieldsareameasure.data.PreferencesManager

internal class LanguageUpdater(
        private val settings: FragmentSettings2,
        private val locale: Locale
) {
    suspend operator fun invoke() {
        // Awaiting the result keeps the recreate below from running before this update completes.
        settings.mPreferencesManager.langauge.updateCurrentWithResult {
            return@updateCurrentWithResult PreferencesManager.Language(locale.language, locale.country, locale.variant)
        }.await()
        // Recreate the activity so the stored language takes effect
        settings.mPreferencesManager.langauge.scope.launch(Dispatchers.Main) {
            settings.requireActivity().recreate()
        }
    }
}
