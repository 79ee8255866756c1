/*
 * Shows a changed direction-arrows flag in its settings row, launching on the main dispatcher so
 * the view is updated on the UI thread.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun FragmentSettings2.onDirectionArrowsChanged(scope: CoroutineScope, settings: FragmentSettings2, option: Boolean) {

    scope.launch(Dispatchers.Main) {
        settings.setDirectionArrows(options = option)
    }
}
