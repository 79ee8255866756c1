/*
 * Keeps the map screen's state: a current map state and a back stack of earlier ones, both stored
 * in SavedStateHandle so they can be restored later. It also passes the user's map settings,
 * filters, camera position and GPS receiver actions to PreferencesManager. changeState,
 * selectMeasure and popBackStack each write the new current state to the handle, but the back
 * stack is written there only by saveCurrentMapStateInstanceState. Call initiate after injection
 * and before reading fields. The injected properties are not yet set during construction, so the
 * init block uses only the saved state handle.
 */
package lt.bratero.fieldsareameasure.viewmodel.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.util.Stack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.map.states.DistanceSelectedState
import lt.bratero.fieldsareameasure.map.states.FieldSelectedState
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.map.states.MeasureSelectedState
import lt.bratero.fieldsareameasure.map.states.POISelectedState

class MapFragmentViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    @Parcelize
    class StateInfo(val stateType: MapStateType, var argument: Bundle?) : Parcelable

    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var mRlDbProviderLive: RlDbProviderLive
    @Inject lateinit var remoteConfigManager: FirebaseRemoteConfigManager
    @Inject lateinit var mReconnectionManager: ReconnectionManager
    @Inject lateinit var mBitmapProvider: PoiMapModel.BitmapProvider
    /**
     * Set only by initiate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fields: LiveData<List<MapModelInterface>>

    var measuresToShare: List<BaseGeometryInterface<LatLng>> = mutableListOf()
        set(value) {
            // The handle is written before the backing field. Because the init block assigns
            // through this setter, a restored list is also written back to the handle.
            savedStateHandle.set(STATE_KEY_MEASURES_TO_SHARE, value)
            field = value
        }

    init {
        savedStateHandle.get<List<BaseGeometryInterface<LatLng>>>(STATE_KEY_MEASURES_TO_SHARE).let { list ->
            measuresToShare = list ?: mutableListOf()
        }
    }

    fun initiate() {
        // debounce(200) collapses database emissions that arrive within 200 ms of each other into
        // the last one. asLiveData collects the flow only while the LiveData is observed.
        fields = mRlDbProviderLive.geMapModelInterfaceListFlow(mBitmapProvider).debounce(200).asLiveData()
    }

    fun setMapType(mapType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesManager.mapLayerType.saveNewValue(mapType)
        }
    }

    fun changeMeasureTypeVisibility(key: String, visible: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A key other than the three listed is ignored and nothing is saved.
            when (key) {
                "fields" -> preferencesManager.mapAreasLayerEnabled.saveNewValue(visible)
                "pois" -> preferencesManager.mapPoisLayerEnabled.saveNewValue(visible)
                "distances" -> preferencesManager.mapDistancesLayerEnabled.saveNewValue(visible)
            }
        }
    }

    fun changeMapFeature(key: String, value: Boolean) {
        if (key == "clusters") {
            // Unlike the other preference writes, this one runs on the calling thread.
            preferencesManager.mapClustering.saveNewValue(value)
        }
    }

    fun changeState(mapStateType: MapStateType,
                    argument: Bundle?,
                    resetBackstack: Boolean = true,
                    addToSack: Boolean = true) {

        val stateInfo = StateInfo(mapStateType, argument)

        // With the default resetBackstack the stack is cleared, so the new state becomes the only
        // one. If resetBackstack and addToSack are both false, the current state is replaced and
        // nothing is pushed. For example, with stack [FIELD_SELECTED], current FIELD_SELECTED and
        // new DISTANCE_SELECTED, the current state becomes DISTANCE_SELECTED and the stack stays
        // unchanged.
        if (resetBackstack) {
            backStack.clear()
        } else if (addToSack && currentState.value != null) {
            // A state of the same type on top of the stack is replaced instead of stacked again
            if (backStack.isNotEmpty() && backStack.peek().stateType == currentState.value?.stateType) {
                currentState.value = stateInfo
                savedStateHandle.set(STATE_KEY_CURRENT_STATE, currentState.value)
                return
            } else {
                // currentState.value was checked for null in the enclosing condition just above.
                backStack.push(currentState.value!!)
            }
        }

        currentState.value = stateInfo
        savedStateHandle.set(STATE_KEY_CURRENT_STATE, currentState.value)
    }

    fun selectMeasure(measure: MapModelInterface) {
        // When the remote flag is on, all three model types open MEASURE_SELECTED_STATE. When it
        // is off, each type opens its own state. A MapModelInterface of any other type leaves the
        // state unchanged.
        if (remoteConfigManager.getValue(FirebaseRemoteConfigManager.BooleanConfig.BottomSheetUI))
            when (measure) {
                is FieldMapModel -> changeState(MapStateType.MEASURE_SELECTED_STATE, MeasureSelectedState.bundleArguments(measure))
                is DistanceMapModel -> changeState(MapStateType.MEASURE_SELECTED_STATE, MeasureSelectedState.bundleArguments(measure))
                is PoiMapModel -> changeState(MapStateType.MEASURE_SELECTED_STATE, MeasureSelectedState.bundleArguments(measure))
            }
        else
            when (measure) {
                is FieldMapModel -> changeState(MapStateType.FIELD_SELECTED_STATE, FieldSelectedState.bundleArguments(measure))
                is DistanceMapModel -> changeState(MapStateType.DISTANCE_SELECTED_STATE, DistanceSelectedState.bundleArguments(measure))
                is PoiMapModel -> changeState(MapStateType.POI_SELECTED_STATE, POISelectedState.bundleArguments(measure))
            }
    }

    fun popBackStack(): Boolean {
        // Returns false and leaves the current state untouched when there is nothing to go back
        // to.
        if (!backStack.empty()) {
            currentState.value = backStack.pop()
            savedStateHandle.set(STATE_KEY_CURRENT_STATE, currentState.value)
            return true
        }

        return false
    }

    /**
     * This is lazy, so the first access either restores the saved state or starts at
     * IDLE_MAP_STATE with a null argument.
     */
    val currentState: MutableLiveData<StateInfo> by lazy {
        MutableLiveData<StateInfo>().apply {
            value = savedStateHandle.get<StateInfo>(STATE_KEY_CURRENT_STATE) ?: StateInfo(MapStateType.IDLE_MAP_STATE, null)
        }
    }

    val backStack: Stack<StateInfo> by lazy {
        val data: Array<StateInfo>? = try {
            // The stack is stored as an Array of Parcelable. A ClassCastException while reading it
            // gives an empty stack, not a crash.
            savedStateHandle.get<Array<Parcelable>>(STATE_KEY_STATES_BACKSTACK)
                ?.map { it as StateInfo }?.toTypedArray()
        } catch (e: ClassCastException) {
            null
        }
        val stack = Stack<StateInfo>()
        data?.let { rebuildStack ->
            for (b in rebuildStack) {
                stack.push(b)
            }
        }
        stack
    }

    fun attemptToConnectExternalGPS() {
        mReconnectionManager.attemptReconnection(viewModelScope)
    }

    fun forgetGpsReceiver() {
        viewModelScope.launch(Dispatchers.IO) {
            preferencesManager.forgetExternalGPSReceiver()
        }
    }

    fun saveCurrentMapStateInstanceState(currentInstanceState: Pair<MapStateType, Bundle?>?) {
        // Only an argument for the state type that is currently shown is accepted. For example, a
        // pair of (FIELD_SELECTED, bundle) while FIELD_SELECTED is current replaces its argument;
        // a pair with any other type is ignored.
        if (currentState.value?.stateType == currentInstanceState?.first) {
            currentState.value?.let { stateInfo ->
                stateInfo.argument = currentInstanceState?.second
            }
            savedStateHandle.set(STATE_KEY_CURRENT_STATE, currentState.value)
        }

        // Only this method copies the back stack into the handle, so it must run before the state
        // is saved or pushed states are lost.
        if (!backStack.empty()) {
            val arrayBackStack = backStack.toTypedArray()
            savedStateHandle.set(STATE_KEY_STATES_BACKSTACK, arrayBackStack)
        } else {
            // Removing the key when the stack is empty makes the next restore start with an empty
            // stack instead of an outdated one.
            savedStateHandle.remove<Array<Parcelable>>(STATE_KEY_STATES_BACKSTACK)
        }
    }

    fun saveCurrentCameraLocation(cameraPosition: CameraPosition) {
        preferencesManager.saveLastCameraLocation(cameraPosition)
    }

    fun getCurrentCameraLocation(): CameraPosition? {
        return preferencesManager.loadLastCameraLocation()
    }

    fun filterActivationStatus(): Flow<Boolean> = mRlDbProviderLive.filterActivationStatus()

    fun clearFilter() {
        // Every filter preference is written inside one bulkChange call, so all the resets are
        // applied together as a single batch.
        preferencesManager.bulkChange { change ->
            preferencesManager.filterAreaRangeMin.setValue(change, -1f)
            preferencesManager.filterAreaRangeMax.setValue(change, -1f)

            preferencesManager.filterLengthRangeMin.setValue(change, -1f)
            preferencesManager.filterLengthRangeMax.setValue(change, -1f)

            preferencesManager.filterFieldsEnabled.setValue(change, true)
            preferencesManager.filterDistancesEnabled.setValue(change, true)
            preferencesManager.filterPoisEnabled.setValue(change, true)

            preferencesManager.filterDescription.setValue(change, 3)
            preferencesManager.filterPictures.setValue(change, 3)

            preferencesManager.isNoGroupVisible.setValue(change, true)
            preferencesManager.filteredGroups.setValue(change, emptyMap())
        }
    }

    /**
     * These keys are shared by the writes and the lazy restores above. Renaming one means state
     * saved under the old key is no longer found.
     */
    companion object {
        const val STATE_KEY_CURRENT_STATE = "currentState"
        const val STATE_KEY_STATES_BACKSTACK = "stateBackstack"
        const val STATE_KEY_MEASURES_TO_SHARE = "measuresToShare"
    }
}
