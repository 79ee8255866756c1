/*
 * Saves a clone of the measured field with its coordinates set to the current WKT on the IO
 * dispatcher, then selects the measure.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

suspend fun CoroutineScope.saveAndSelectField(fieldEditState: FieldEditState) {
    val async = async(Dispatchers.IO) {
        val field: RlFieldModel = fieldEditState.mMeasure.field.clone()
        field.coordinates = fieldEditState.mMeasure.wktModel.wkt
        fieldEditState.rlDbProviderLive.save(field)
    }
    // Selection waits for the save, and a failure in save is rethrown here, so selectMeasure is
    // skipped.
    async.await()
    fieldEditState.mMapStatesManager.selectMeasure(
        fieldEditState.mMeasure
    )
}
