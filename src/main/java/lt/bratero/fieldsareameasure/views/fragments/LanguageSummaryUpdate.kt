/*
 * Shows a chosen language as the summary of the language selector and stores its locale as the
 * dialog's current selection.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.preference.Preference

import lt.bratero.fieldsareameasure.data.PreferencesManager

class LanguageSummaryUpdate(
    private val language: PreferencesManager.Language,
    private val settings: FragmentSettings
) {
    fun update() {
        // The language is named in its own locale, so a German locale yields Deutsch.
        val languageName = language.toLocale().getDisplayLanguage( language.toLocale())
        val languageSelector: Preference? = settings.findPreference("language_selection")
        languageSelector?.let {
            // If no preference with this key exists, the summary is skipped but the dialog locale
            // is still set.
            languageSelector.summary = languageName
        }
        settings.displayLanguageDialog.currentlySelectedLocale = language.toLocale()
    }
}
