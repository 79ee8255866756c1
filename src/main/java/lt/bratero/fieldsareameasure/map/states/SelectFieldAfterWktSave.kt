package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import lt.bratero.fieldsareameasure.core.models.PolygonWktModel

fun CoroutineScope.selectFieldAfterWktSave(
    state: FieldCircularEditState,
    wkt: PolygonWktModel
) = launch {
    // Save a copy of the field with the new geometry off the main thread
    val deferred = async(Dispatchers.IO) {
        state.mMeasure.field.clone().run {
            coordinates = wkt.wkt
            state.rlDbProviderLive.save(this)
        }
    }
    // Selection waits for the save to finish.
    deferred.await()
    // This runs on the launching scope's dispatcher, not IO, after the save has completed.
    state.mMapStatesManager.selectMeasure(state.mMeasure.fieldMapModel)
}
