/*
 * Shows the chosen language in settings on the Main dispatcher. It sets the language summary and
 * marks the same locale as selected in the language dialog.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.data.PreferencesManager

internal fun FragmentSettings2.onLanguageChanged(scope: CoroutineScope, language: PreferencesManager.Language){
    scope.launch(Dispatchers.Main) {
        // The language name is given in its own locale, so German shows as "Deutsch".
        val currentLanguage =
            language.toLocale().getDisplayLanguage(language.toLocale())
        mViewBinding.apply {
            displayLanguage.setSummary(currentLanguage)
            this@onLanguageChanged.displayLanguageDialog.currentlySelectedLocale = language.toLocale()
        }
    }
}
