/*
 * Shows the measure-photos flag in its row on the main dispatcher; inside run, setMeasurePhotos is
 * called on settings, not on the receiver.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun FragmentSettings2.onMeasurePhotosChanged(scope: CoroutineScope, settings: FragmentSettings2, option: Boolean) {

    scope.launch(Dispatchers.Main) {
        settings.run { setMeasurePhotos(option = option) }
    }
}
