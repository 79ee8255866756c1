/*
 * Saves a clone of the edited distance, with its coordinates set from the current WKT model, and
 * then selects the measure.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DistanceEditState.saveDistanceAndSelect(scope: CoroutineScope) {
    mMeasure.distance.let {
        it.clone()
    }.apply {
        coordinates = mMeasure.wktModel.wkt
    }.also {
        fieldsRepository.save(it)
    }
    // The selection is launched in the caller's scope and not awaited, so it runs on Main only
    // after saving has finished.
    scope.launch(Dispatchers.Main) {
        mMapStatesManager.selectMeasure(mMeasure)
    }
}
