/*
 * Backs a list screen of saved measurements: it joins a live database flow of measurements with a
 * search keyword and the stored sort preferences into a filtered, sorted, debounced LiveData list.
 * It also holds a multi-selection map keyed by each model's idKey. The selection methods copy the
 * current map, change the copy and publish it through the StateFlow, so observers get a new map
 * instance. The action-mode flag and the selection go together: finishing action mode or deleting
 * clears both. The delete and group handlers read the selection as it stands when they are called.
 */
package lt.bratero.fieldsareameasure.viewmodel.measures

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.helpers.BaseMeasurementHelper
import lt.bratero.fieldsareameasure.db.realm.views.MeasuresListItem
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils.transform

class MeasuresListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    var measureObserverJob: Job? = null

    // The injected fields stand in the order MeasuresListViewModel_Factory injects them.
    @Inject
    lateinit var analytics: UIAnalytics

    @Inject
    lateinit var mFeatureLockManager: FeatureLockManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var mRlDbProviderLive: RlDbProviderLive

    @Inject
    lateinit var remoteConfigManager: FirebaseRemoteConfigManager

    @Inject
    lateinit var mReconnectionManager: ReconnectionManager

    @Inject
    lateinit var mBitmapProvider: PoiMapModel.BitmapProvider

    /**
     * Read by setSortType and captured by the comparator each time the fields flow emits, so a new
     * location only changes the proximity order on the next upstream emission.
     */
    var location: LatLng? = null

    /**
     * Starts false; long click and startActionMode set it, and back, finish and delete reset it.
     */
    val actionMode = MutableLiveData(false)
    /**
     * Starts empty; an empty keyword matches every model because any string contains the empty
     * string.
     */
    val searchUpdateFlow = MutableStateFlow("")

    /**
     * Replaced as a whole on every change rather than mutated, so collectors see each update.
     */
    val fieldsSelection = MutableStateFlow(mapOf<String, MeasuresListItem>())


    /**
     * Lazy so the lateinit injected managers are set before first use; reading them earlier would
     * throw UninitializedPropertyAccessException.
     */
    val fields by lazy {
        val measurements = mRlDbProviderLive.geMapModelInterfaceListFlow().flowOn(Dispatchers.IO)

        combine(
                combine(measurements, searchUpdateFlow) { models, keyword ->
                    mutableListOf<MeasuresListItem>().apply {
                        models.forEach {
                            // Matching uses each model's toString text and ignores case.
                            if (it.toString().contains(keyword, true)) {
                                add(
                                    MeasuresListItem(
                                        it,
                                        false,
                                    ),
                                )
                            }
                        }
                    }
                },
                combine(
                    preferencesManager.measuresListSortType.subscribe(),
                    preferencesManager.measuresListSortAsc.subscribe()
                ) { sortType, sortAsc ->
                    Pair(sortType, sortAsc)
                }.flowOn(Dispatchers.IO)
            ) { measurements, sortParams ->
                val comparator =
                    getComparator(sortParams.first, sortParams.second, location)
                // The comparator is rebuilt on every emission of either input, and the list is
                // copied before sortWith.
                measurements.toMutableList()
                    .apply { sortWith(comparator) }
            }.flowOn(Dispatchers.IO)
                .debounce(200)
                .asLiveData()
    }

    val filterActivationLive by lazy { mRlDbProviderLive.filterActivationStatus().asLiveData() }

    /**
     * Sort types: 1 name, 2 date, 3 area, 4 perimeter, 5 distance, 6 proximity to [location].
     */
    private fun getComparator(
        itemSortType: Int,
        isAscending: Boolean,
        location: LatLng?
    ): Comparator<MeasuresListItem> {
        return when (itemSortType) {
            3 -> BaseMeasurementHelper.Comparators.getFieldAreaComparator(
                isAscending
            )
            1 -> BaseMeasurementHelper.Comparators.getNameComparator(
                isAscending
            )
            2 -> BaseMeasurementHelper.Comparators.getDateComparator(
                isAscending
            )
            4 -> BaseMeasurementHelper.Comparators.getFieldPerimeterComparator(
                isAscending
            )
            5 -> BaseMeasurementHelper.Comparators.getDistanceDistanceComparator(
                isAscending
            )
            6 -> BaseMeasurementHelper.Comparators.getProximityComparator(
                isAscending, location
            )
            else -> BaseMeasurementHelper.Comparators.getFieldAreaComparator(
                isAscending
            )
        }
    }

    /**
     * The same sort type and direction pair that drives the fields flow, exposed to observers with
     * no dispatcher switch.
     */
    val sortings by lazy {
        combine(
            preferencesManager.measuresListSortType.subscribe(),
            preferencesManager.measuresListSortAsc.subscribe()
        ) { sortType, sortAsc ->
            Pair(sortType, sortAsc)
        }
    }

    val handler: Handler = Handler()


    // --------------------------------- Multi select -----------------------------------------------------------------

    fun selectItem(item: MeasuresListItem) {
        // An item already selected returns early without publishing, so the first stored instance
        // is kept.
        fieldsSelection.value.toMutableMap().apply {
            if (this[item.model.idKey] == null) {
                put(item.model.idKey, item)
            } else {
                return
            }
        }.also { result ->
            fieldsSelection.update { result }
        }
    }

    fun deselectItem(item: MeasuresListItem) {
        fieldsSelection.value.toMutableMap().apply {
            // Only an actual removal publishes a new map; an absent key returns early.
            if (remove(item.model.idKey) != null) {

            } else {
                return
            }
        }.also { result ->
            fieldsSelection.update { result }
        }
    }

    fun selectAll() {
        fieldsSelection.value.toMutableMap().apply {
            // Uses the last list the fields LiveData emitted, so only items that pass the current
            // search are added; items already selected stay selected, and a null value publishes
            // the unchanged copy.
            fields.value?.toMutableList()?.forEach {
                put(it.model.idKey, it)
            }
        }.also { result ->
            fieldsSelection.update { result }
        }
    }

    fun deselectAll() {
        fieldsSelection.value.toMutableMap().apply {
            clear()
        }.also { result ->
            fieldsSelection.update { result }
        }
    }

    fun toggleSelection(item: MeasuresListItem) {
        fieldsSelection.value.toMutableMap().apply {
            // Flips one item: present keys are removed, absent keys are added with this item.
            if (this.get(item.model.idKey) != null) {
                remove(item.model.idKey)
            } else {
                put(item.model.idKey, item)
            }
        }.also { result ->
            fieldsSelection.update { result }
        }
    }


    // --------------------------------- Menus & settings -----------------------------------------------------------------

    fun setGridSize(gridSize: Int) {
        preferencesManager.measuresListGridSize.updateCurrent { gridSize }
    }


    /**
     * @return 1 if the sorting was saved, 2 if proximity sorting was requested while the location is unknown
     */
    fun setSortType(sortType: Int, asc: Boolean): Int {
        // Example: sortType 6 with location still null returns 2 and leaves both preferences
        // unchanged.
        if (sortType == 6 && location == null) {
            return 2
        }
        // Both preference values are written inside one bulkChange call. The fields flow then
        // re-sorts with the new pair.
        preferencesManager.bulkChange {
            with(preferencesManager) {
                measuresListSortType.setValue(it, sortType)
                measuresListSortAsc.setValue(it, asc)
            }
        }
        return 1
    }

    fun onItemLongClick() {
        if (actionMode.value != true) {
            actionMode.value = true
        }
    }

    fun startActionMode() {
        if (actionMode.value != true) {
            actionMode.value = true
        }
    }

    fun onBackPressed(): Boolean {
        if (actionMode.value == true) {
            // The apply block clears action mode, and the method returns true to mark the back
            // press as handled.
            return true.apply { actionMode.value = false }
        }
        return false
    }

    fun finishActionMode() {
        // Uses setValue, so it must run on the main thread, and it clears the selection before
        // leaving action mode.
        fieldsSelection.value = mapOf()
        actionMode.value = false
    }

    fun onLocationUpdate(location: LatLng) {
        this.location = location
    }

    // ------------------------------------- Action handlers ----------------------------------------------------------------------

    fun onDeleteMeasuresConfirmed() {
        // Takes a snapshot of the selection as key and item pairs and passes the underlying model
        // of each item to the delete call.
        fieldsSelection.value.toList().also {
            mRlDbProviderLive.deleteMeasurements(it.transform {
                it.second.model.model
            })
        }
        // Clears the selection after deletion so removed items are not left selected.
        fieldsSelection.update { mapOf() }
        // postValue may be called from any thread; the flag changes when the main thread runs the
        // posted task.
        actionMode.postValue(false);
    }

    fun getCurrentFieldSelection(): List<BaseGeometryInterface<LatLng>> {
        // Casts each selected model to a LatLng geometry without a check.
        return fieldsSelection.value.toList().transform { it.second.model.model as BaseGeometryInterface<LatLng> }
    }

    fun setGroupToSelection(group: RlGroupModel) {
        // Assigns the group to every selected model but leaves the selection and action mode as
        // they are.
        mRlDbProviderLive.setGroup(group, fieldsSelection.value.toList().transform {
            it.second.model.model
        })
    }

    // ------------------------------------ Statics -----------------------------------------------------------------------------

    companion object {
        const val TAG = "MeasureMultiSelectPresenter"

        @Deprecated("old and unused")
        val LIST_SORT_TYPE_Deprecated = "list_sort_type"
    }

}
