/*
 * Switches to the Main dispatcher in the given scope, then sets the external-GPS toggle and
 * enables its settings entry only when enabled is true.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun FragmentSettings2.onExternalGpsChanged(scope: CoroutineScope, enabled: Boolean){
    scope.launch(Dispatchers.Main) {
        mViewBinding.apply {
            externalGpsEnabled.setBooleanValue(enabled)
            externalGpsSettings.setEnabled(enabled)
        }
    }
}
