/*
 * Reacts to a chosen long-press option by launching, on the main dispatcher in the caller's scope,
 * an update of that preference's summary.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LongPressHandler(
    private val scope: CoroutineScope,
    private val settings: FragmentSettings
) {
    fun onOption(option: Int) {
        scope.launch(Dispatchers.Main) {
            LongPressSummaryUpdate(
                option = option,
                settings = settings
            ).update()
        }
    }
}
