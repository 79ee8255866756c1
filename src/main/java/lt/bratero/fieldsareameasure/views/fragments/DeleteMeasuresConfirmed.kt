/*
 * Calls the view model's confirmed deletion directly on the current thread, then launches
 * dismissal of the deletion progress dialog on the main dispatcher.
 */
package lt.bratero.fieldsareameasure.views.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun deleteMeasuresConfirmed(fragment: MeasureMultiSelectFragment2, scope: CoroutineScope) {
        fragment.mViewModel.onDeleteMeasuresConfirmed()
        scope.launch(Dispatchers.Main) { fragment.dismissDeletionProgressDialog() }
    }
