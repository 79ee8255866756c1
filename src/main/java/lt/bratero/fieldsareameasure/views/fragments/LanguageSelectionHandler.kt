/*
 * Reacts to a chosen language by launching, in the caller's scope on the main dispatcher, a
 * LanguageSummaryUpdate that refreshes the selector summary and the dialog's locale.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.bratero.fieldsareameasure.data.PreferencesManager

class LanguageSelectionHandler(
    private val scope: CoroutineScope,
    private val settings: FragmentSettings
) {

    fun onLanguage(language: PreferencesManager.Language) {
        scope.launch(Dispatchers.Main) {
            LanguageSummaryUpdate(
                language = language,
                settings = settings
            ).update()
        }
    }
}
