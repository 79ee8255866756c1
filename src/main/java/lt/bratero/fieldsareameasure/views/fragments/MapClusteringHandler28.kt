/*
 * Sets the settings screen's map clustering control to the given value on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapClusteringHandler28(
        private val scope: CoroutineScope,
        private val settings: FragmentSettings2
) {
    suspend operator fun invoke(option: Boolean) {
        // invoke returns as soon as this is launched, before the view has changed.
        scope.launch(Dispatchers.Main) {
            settings.mViewBinding.mapClustering.setBooleanValue(option)
        }
    }
}
