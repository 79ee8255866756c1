/*
 * Turns the chosen long-press option code into its display text and sets it as the row summary, on
 * the main dispatcher.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun FragmentSettings2.onLongPressOptionChanged(
    scope: CoroutineScope,
    settings: FragmentSettings2,
    option: Int
) {

    scope.launch(Dispatchers.Main) {
        settings.setLongPressSummary(option)
    }
}
