package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import lt.bratero.fieldsareameasure.map.models.FieldMapModel

// A new field is handed to the info editor; an existing one is saved with the moved coordinates.
internal suspend fun FieldMoveState.onNextButtonClicked (coroutineScope: CoroutineScope, isNewField: Boolean, fieldModelData: FieldMapModel) {
        if (isNewField) {
            val model = mInitialMeasure.cloneDeep()
            model.field.coordinates = fieldModelData.wktModel.wkt
            // The info editor is requested before navigating to the idle state.
            mMapStatesManager.requestEditFieldInfo(model)
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        } else {
            // Runs on Dispatchers.IO and is awaited, so navigation waits for the save; an
            // exception there skips navigation.
            coroutineScope.async(Dispatchers.IO) {
                saveFieldModel(fieldModelData)
            }.await()
            mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
        }
    }
