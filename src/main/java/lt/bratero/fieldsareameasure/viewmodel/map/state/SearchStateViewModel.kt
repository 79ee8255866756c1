/*
 * Turns a typed query into a list of search results and turns a picked result into a one-shot
 * screen state. setNewSearch posts results to resultsList, while getData, consumeState and the
 * suggestion callback push SearchViewState values through stateFlow, which the view reads as
 * stateLiveData. attachToView must supply a coroutine scope first, because every launch goes
 * through scope?.launch and does nothing while it is null. onAttach stores the provider once the
 * factory hands it back, and remote suggestions and place details go through that provider.
 * saveEntityForLater records chosen entries in the repository so that an empty query can list them
 * later.
 */
package lt.bratero.fieldsareameasure.viewmodel.map.state

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.models.ShapeType
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface

class SearchStateViewModel(
        val placeSearchProviderFactory: PlaceSearchProviderFactory,
        val placesClient: PlacesClient,
        val repository: RlDbProviderLive,
        val connectionManager: ConnectionManager
) {

    var detailsJob: Job? = null
    /**
     * Null until the factory callback in onAttach delivers a provider, so the remote steps below
     * are skipped with ?. until then.
     */
    var searchProvider: PlaceSearchProviderInterface? = null
    /**
     * Kept so each new query can cancel the previous search before it posts stale results over
     * newer ones.
     */
    var searchJob: Job? = null
    var scope: CoroutineScope? = null
    var sceneArgument: Bundle? = null

    /**
     * Starts as an empty list and is always written with postValue, because writers run on
     * Dispatchers.IO.
     */
    val resultsList: MutableLiveData<List<RlSearchModel>> = MutableLiveData(ArrayList())

    fun attachToView(scope: CoroutineScope) {
        this.scope = scope
    }

    fun onAttach(sceneArgument: Bundle?) {
        this.sceneArgument = sceneArgument
        placeSearchProviderFactory.obtainProvider(placesClient) {
            searchProvider = it
        }
    }

    /**
     * An empty query shows all stored entries. Otherwise two lists are posted in turn: first any
     * parsed coordinate plus stored matches, then the same list with remote suggestions appended
     * once the provider answers. For example, "54.68 25.27" posts the coordinate entry first, then
     * stored matches, then suggestions.
     */
    fun setNewSearch(search: String, locationbias: LatLng?) {
        searchJob?.cancel()

        if (search.isEmpty()) {
            searchJob = scope?.launch(Dispatchers.IO) {
                val searchEntries = repository.getAllSearchEntries()
                resultsList.postValue(searchEntries)
            }
            return
        }
        // A cold flow that emits twice; nothing runs until the launch below collects it.
        val dafaultSearch = flow<List<RlSearchModel>> {
            val storedValues = repository.search(search).first()
            val parsedLocation = parseLocation(search)
            val parsedValues = if (parsedLocation != null) {
                // The coordinate entry uses the LatLng hash as its id and "lat, lng" as its title,
                // and it is placed before the stored matches.
                listOf(RlSearchModel(
                    ShapeType.COORDINATE.numeral,
                    parsedLocation.hashCode().toString(),
                    "${parsedLocation.latitude}, ${parsedLocation.longitude}"
                ).also {
                    it.setPlaceCoordinates(parsedLocation)
                })
            } else {
                listOf()
            }
            emit(parsedValues + storedValues)
            // Wraps the callback API in a flow. first() takes the first list sent, then cancels
            // the flow, which ends the awaitClose suspension.
            val googleSearch = callbackFlow<List<RlSearchModel>> {
                searchProvider?.getSuggestions(locationbias, search) { result, errorCode ->
                    if (result != null) {
                        // A successful answer also clears any earlier error state back to idle.
                        scope?.launch(Dispatchers.IO) { stateFlow.emit(IdleViewState()) }
                        trySendBlocking(result)
                    } else {
                        // A missing error code is reported as 0.
                        scope?.launch(Dispatchers.IO) { stateFlow.emit(ErrorSearchState(errorCode ?: 0)) }
                        cancel(cause = CancellationException("code:$errorCode"))
                        trySendBlocking(listOf())
                    }
                }
                awaitClose {

                }
            }.first()
            emit(parsedValues + storedValues + googleSearch)
        }
        // Collected on IO, and each emitted list replaces the previous contents of resultsList.
        searchJob = scope?.launch(Dispatchers.IO) {
            dafaultSearch.onEach {
                resultsList.postValue(it)
            }.collect()
        }

    }

    // Trims non-digit characters from both ends, then expects exactly two numeric parts
    private fun parseLocation(search: String): LatLng? {
        if (search.isEmpty()) return null
        var clearLeftBorder = search
        while (clearLeftBorder.isNotEmpty() && !clearLeftBorder[0].isDigit()) {
            clearLeftBorder = clearLeftBorder.substring(1)
        }
        while (clearLeftBorder.isNotEmpty() && !clearLeftBorder.last().isDigit()) {
            clearLeftBorder = clearLeftBorder.substring(0, clearLeftBorder.length - 1)
        }
        // A query with exactly two commas is read as decimal commas, e.g. "54,68 25,27" becomes
        // "54.68 25.27". This branch also uses the trimmed query, clearLeftBorder.
        val replaced = if (clearLeftBorder.split(",").size == 3) clearLeftBorder.replace(",", ".") else clearLeftBorder
        // After trimming, "lat 54.68, 25.27" becomes "54.68, 25.27". Splitting on space and comma
        // gives "54.68", "" and "25.27", and dropping the empty part leaves exactly two numbers.
        val split = replaced.split(" ", ":", ";", ",").filter { it.isNotEmpty() }.toMutableList()
        // Anything other than two parts, such as "1 2 3" or a single number, is not read as a
        // coordinate.
        if (split.size != 2) {
            return null
        }
        val latitude = split.first().toDoubleOrNull()
        return if (latitude == null) {
            null
        } else {
            val longitude = split.last().toDoubleOrNull()
            if (longitude == null) {
                null
            } else {
                LatLng(latitude, longitude)
            }
        }

    }


    /**
     * Starts idle. Each state is a new instance without overridden equality, so emitting
     * IdleViewState again still counts as a change.
     */
    private val stateFlow = MutableStateFlow<SearchViewState>(IdleViewState())
    var stateLiveData: LiveData<SearchViewState> = stateFlow.asLiveData()

    /**
     * Lazy, so the connection flow is only turned into LiveData when something first reads it.
     */
    val connection: LiveData<Boolean> by lazy { connectionManager.internetStateFlow.asLiveData() }

    /**
     * LiveData hands its latest value to new observers, so the view calls this after handling an
     * ending state to keep it from being delivered again.
     */
    fun consumeState() {
        scope?.launch(Dispatchers.IO) {
            stateFlow.emit(IdleViewState())
        }
    }

    fun saveEntityForLater(entity: RlSearchModel) {
        // Started atomically: the search state detaches right after this call and cancels its scope's children.
        scope?.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            repository.addSearchEntry(entity)
        }
    }

    /**
     * Builds a search entry from the model's local id, stored as a string, and its name, so
     * getData can later look the model up by that id. A model of any other type adds nothing.
     */
    fun saveEntityForLater(entity: MapModelInterface) {
        scope?.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
            when (entity) {
                is PoiMapModel -> {
                    repository.addSearchEntry(
                        RlSearchModel(
                            ShapeType.POI.numeral,
                            entity.poi.rlLocalId.toString(),
                            entity.poi.name))
                }
                is DistanceMapModel -> {
                    repository.addSearchEntry(RlSearchModel(
                        ShapeType.DISTANCE.numeral,
                        entity.distance.rlLocalId.toString(),
                        entity.distance.name))
                }
                is FieldMapModel -> {
                    repository.addSearchEntry(
                        RlSearchModel(
                            ShapeType.AREA.numeral,
                            entity.field.rlLocalId.toString(),
                            entity.field.name))
                }
            }
        }
    }

    /**
     * Resolves a picked entry by its placeType and emits one ending state. placeId must be
     * non-null for every type except COORDINATE.
     */
    fun getData(context: Context, searchEntity: RlSearchModel) {
        scope?.launch(Dispatchers.IO) {
            when (searchEntity.placeType) {
                ShapeType.PLACE.numeral -> {
                    val locationUpdated = callbackFlow<RlSearchModel> {
                        // An entry that already has coordinates is sent at once, and first() takes
                        // it without waiting for the details callback.
                        if (searchEntity.getLocation() != null) {
                            trySendBlocking(searchEntity)
                        }
                        searchProvider?.also { provider ->
                            provider.getPlaceDetails(searchEntity.placeId!!) {
                                if (it != null) {
                                    // If the details lookup returns nothing, the entry is still
                                    // sent without a location, which leads to EndingPlaceError
                                    // below.
                                    searchEntity.setPlaceCoordinates(it)
                                }
                                trySendBlocking(searchEntity)
                            }
                        }
                        awaitClose {

                        }
                    }.first()

                    if (locationUpdated.getLocation() == null){
                        stateFlow.emit(EndingPlaceError(0))
                    }else{
                        stateFlow.emit(EndingPlaceViewState(locationUpdated))
                    }
                }
                ShapeType.AREA.numeral -> {
                    // The id is the local id written by saveEntityForLater and must parse as a
                    // Long. If no model is found, no state is emitted.
                    repository.getFieldMapModel(searchEntity.placeId!!.toLong())?.let {
                        stateFlow.emit(EndingMeasurementViewState(it))
                    }
                }
                ShapeType.DISTANCE.numeral -> {
                    repository.getDistanceMapModel(searchEntity.placeId!!.toLong())?.let {
                        stateFlow.emit(EndingMeasurementViewState(it))
                    }
                }
                ShapeType.POI.numeral -> {
                    repository.getPoiMapModel(context, searchEntity.placeId!!.toLong())?.let {
                        stateFlow.emit(EndingMeasurementViewState(it))
                    }
                }
                ShapeType.COORDINATE.numeral -> {
                    // Entries built by setNewSearch from a parsed coordinate already carry their
                    // location, so no lookup is needed.
                    stateFlow.emit(EndingPlaceViewState(searchEntity))
                }
            }
        }
    }


    /**
     * The view tells states apart by type. EndingPlaceError and ErrorSearchState carry a numeric
     * code, which is 0 when none was available.
     */
    abstract class SearchViewState
    open class IdleViewState : SearchViewState()
    open class EndingPlaceViewState(val searchEntity: RlSearchModel) : SearchViewState()
    open class EndingPlaceError(val int: Int) : SearchViewState()
    open class EndingMeasurementViewState(val measure: MapModelInterface) : SearchViewState()
    open class LoadViewState : SearchViewState()
    open class ResultViewState : SearchViewState()
    open class ErrorSearchState(val error: Int) : SearchViewState()
}
