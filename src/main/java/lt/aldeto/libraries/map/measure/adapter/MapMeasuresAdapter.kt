/*
 * Keeps a list of map models in step with the measures drawn on a GoogleMap, and decides for each
 * one whether it is drawn on its own or handed to a ClusterManager. setMeasures diffs a new model
 * list against mMapMeasures on a single-thread dispatcher. It then applies removals, re-renders
 * and additions on the main thread and reports the diff to a listener. onCameraIdle sorts measures
 * by their on-screen size off the main thread, then switches visibility and cluster membership on
 * the main thread. Both methods hold back a call that arrives while their job runs and replay it
 * afterwards. attachScope must run before either method, and attachMap must run before
 * attachClusterManager; clicks go through the SelectionRule to mOnSelectionChanged.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter
import java.util.Objects
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import lt.aldeto.libraries.map.measure.adapter.clustering.CustomMarkerManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import lt.aldeto.libraries.map.measure.adapter.selection.SelectionRule
import lt.aldeto.libraries.map.measure.adapter.selection.SingleSelectionRule
import lt.aldeto.libraries.map.measure.measures.CircleMeasure
import lt.aldeto.libraries.map.measure.measures.DefaultMapMeasuresFactory
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasuresFactoryInterface
import lt.aldeto.libraries.map.measure.measures.POIMeasure
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.PolylineMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.ReplacementBlockingQueue
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener

/**
 * Open so that subclasses can override rendering, click handling and the update hook.
 */
open class MapMeasuresAdapter {
    var mMap: GoogleMap? = null
    lateinit var scope: CoroutineScope
    /**
     * When this is null, every click handler reports no action and no selection change is sent.
     */
    var mSelection: SelectionRule? = SingleSelectionRule()

    /**
     * Null means no list has been set yet; attachMap renders only when this is non-null, and
     * setMeasures assigns it on the main thread.
     */
    var mMeasureModels: MutableList<MapModelInterface>? = null
    /**
     * Drawn measures keyed by model idKey; map objects find their measure through the
     * MapModelInterface stored in their tag.
     */
    var mMapMeasures: HashMap<String, MapMeasure<*>> = HashMap()

    var mMapMeasureFactory: MapMeasuresFactoryInterface = DefaultMapMeasuresFactory()
    var onAdapterUpdated: OnAdapterUpdateListener? = null
    var clusterClickListener: OnClusterClickListener? = null
    var calculationsHelper = CalculationsHelper()

    var manager: ClusterManager<MapMeasure<*>>? = null

    /**
     * Needs mMap to be set first, since requireNonNull throws otherwise. Marker clicks go to
     * googleMarkerListener through CustomMarkerManager, and cluster clicks are turned into calls
     * on clusterClickListener.
     */
    open fun attachClusterManager(context: Context, googleMarkerListener: OnMarkerClickListener) {
        val googleManager = CustomMarkerManager(Objects.requireNonNull(mMap)!!)
        googleManager.listener = googleMarkerListener
        manager = ClusterManager(context, Objects.requireNonNull(mMap), googleManager)
        val defaultClusterRenderer = DefaultClusterRenderer(context, mMap, Objects.requireNonNull(manager)!!)
        //set on cluster click listener
        manager?.setOnClusterClickListener { cluster ->
            //create bounds of the clustered fields and pass them to the listener
            val boundsBuilder = LatLngBounds.Builder()
            // Each item adds both corners of its model bounds, or its position if it has no
            // bounds, so the built box covers whole fields and not just their anchor points.
            cluster.items.forEach { get ->
                val bounds = get.mMapModel.bounds
                if (bounds != null) {
                    boundsBuilder.include(bounds.southwest)
                    boundsBuilder.include(bounds.northeast)
                } else {
                    boundsBuilder.include(get.getPosition())
                }
            }
            // The renderer's minimum cluster size is 0, so even a one-item cluster is drawn as a
            // cluster; that case is sent on as an item click rather than a zoom-to-bounds. An
            // empty cluster calls neither method.
            if (cluster.items.size > 1) {
                clusterClickListener?.onClusterClicked(boundsBuilder.build())
            } else if (cluster.items.size == 1) {
                clusterClickListener?.onClusterItemClicked(cluster.items.elementAt(0))
            }
            // Returning true reports the click as handled by this listener.
            true
        }
        //set on cluster item click listener
        manager?.setOnClusterItemClickListener { item ->
            clusterClickListener?.onClusterItemClicked(item)
            true
        }
        //minimum number of clustered map fields
        defaultClusterRenderer.setMinClusterSize(0)

        // Items within 60 screen pixels of each other are merged, so which fields group together
        // changes with zoom.
        val algorithm = NonHierarchicalDistanceBasedAlgorithm<MapMeasure<*>>()
        // maximum distance in px between items that are clustered together
        algorithm.setMaxDistanceBetweenClusteredItems(60)
        manager?.setAlgorithm(ScreenBasedAlgorithmAdapter(algorithm))

        //set clustering renderer
        manager?.setRenderer(defaultClusterRenderer)
    }

    /**
     * If models were set before the map arrived, they are drawn now; otherwise the next
     * setMeasures draws them.
     */
    fun attachMap(map: GoogleMap) {
        mMap = map
        if (mMeasureModels != null) {
            renderMeasures()
        }
    }

    fun attachScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Calls the listener only when one is set; subclasses can override this to react to each
     * applied diff.
     */
    open fun dispatchOnAdapterUpdated(
        toAdd: MutableMap<String, MapModelInterface>,
        toBeUpdated: MutableMap<String, MapModelInterface>,
        toBeRemoved: MutableMap<String, MapModelInterface>
    ) {
        if (onAdapterUpdated != null) {
            onAdapterUpdated?.onUpdate(toAdd, toBeUpdated, toBeRemoved)
        }
    }

    /**
     * The callback runs synchronously with the union of every model's bounds, or null when no
     * model has bounds. modelsCount grows by 2 per bounded model, so the first such model already
     * sets modelsExist; for example, with three models of which one has bounds, the result is that
     * model's box.
     */
    open fun getBounds(boundsReady: (LatLngBounds?) -> Unit) {
        val boundsBuilder = LatLngBounds.Builder()
        var modelsExist = false
        var modelsCount = 0L
        mMeasureModels?.forEach {
            val bounds = it.bounds
            if (bounds != null) {
                boundsBuilder.include(bounds.northeast)
                boundsBuilder.include(bounds.southwest)
                modelsCount += 2
                if (modelsCount > 1) {
                    modelsExist = true
                }
            }
        }
        boundsReady(if (modelsExist) boundsBuilder.build() else null)
    }

    /**
     * The tag must hold the model used as the key. The hard cast throws when the key is missing or
     * the measure is not a CircleMeasure, unlike the marker and polygon variants, which return
     * null.
     */
    open fun getMeasureByCircle(circle: Circle): CircleMeasure =
        mMapMeasures[(circle.tag as MapModelInterface).idKey] as CircleMeasure

    open fun getMeasureByMarker(marker: Marker): POIMeasure? =
        mMapMeasures[(marker.tag as MapModelInterface).idKey] as? POIMeasure

    open fun getMeasureByPolygon(polygon: Polygon): PolygonMeasure? =
        mMapMeasures[(polygon.tag as MapModelInterface).idKey] as? PolygonMeasure

    open fun getMeasureByPolyline(polyline: Polyline): PolylineMeasure =
        mMapMeasures[(polyline.tag as MapModelInterface).idKey] as PolylineMeasure

    /**
     * Single-thread pool used only by setMeasures, so diffs never run at the same time as each
     * other.
     */
    var dispatcherSetMeasures: CoroutineDispatcher =
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, ReplacementBlockingQueue<Runnable>()).asCoroutineDispatcher()

    /**
     * Separate single-thread pool for the onCameraIdle classification, so camera work does not
     * queue behind a model diff.
     */
    var dispatcher1: CoroutineDispatcher =
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, ReplacementBlockingQueue<Runnable>()).asCoroutineDispatcher()

    /**
     * Checked by onCameraIdle to tell whether a classification is still in flight.
     */
    var idleJob: Job? = null
    /**
     * Checked by setMeasures to tell whether a diff is still in flight.
     */
    var updateJob: Job? = null
    /**
     * Set when onCameraIdle is called during a running job; the job then runs onCameraIdle again
     * at its end.
     */
    var pendingIdle: Boolean = false
    /**
     * Holds the most recent list passed while a diff was running; an older pending list is
     * overwritten and only logged.
     */
    var pendingMeasures: MutableList<MapModelInterface>? = null

    /**
     * Lets callers avoid setMeasures and onCameraIdle before attachScope, when reading the
     * lateinit scope would throw.
     */
    fun isScopeInitialized() = ::scope.isInitialized

    /**
     * Zoom and projection are read here on the calling thread, because GoogleMap objects are read
     * on the main thread, and are then captured by the background job.
     */
    open fun onCameraIdle() {
        if (idleJob?.isCompleted == false) {
            pendingMeasures?.let {
                Log.e("MAP_LIB", "UPDATE CONSUMED: ${it.size}")
            }
            pendingIdle = true
            return
        }

        pendingIdle = false

        // Without a map nothing happens, and pendingIdle has already been cleared, so no replay
        // follows.
        val map = mMap ?: return
        val cameraZoom = map.cameraPosition.zoom
        val projection = mMap!!.projection
        val visibleRegion = projection.visibleRegion

        idleJob = scope.launch(dispatcher1) {
            val visible = ArrayList<MapMeasure<*>>()
            val gone = ArrayList<MapMeasure<*>>()
            val toAddToClusterManager = ArrayList<MapMeasure<*>>()
            val tryToRemoveFromClusterManager = ArrayList<MapMeasure<*>>()
            val exists = LinkedHashMap<String, MapMeasure<*>>()

            // Example: at the current zoom a model of 12 tiles inside the view goes to visible and
            // is taken out of the cluster, while one of 4 tiles is hidden and clustered. A model
            // without bounds has null sizeInTiles, and isFieldVisible returns false for it, so it
            // is hidden and never clustered.
            mMeasureModels?.forEach {
                val sizeInTiles: Double? = it.bounds?.let { bounds ->
                    calculationsHelper.getBoundsByTilePixels(bounds, cameraZoom)
                }
                // Null when the model has no drawn measure yet, for example before a pending
                // setMeasures has run; such models are skipped.
                val item = mMapMeasures[it.idKey]

                // fields bigger than 10 tiles are drawn individually, smaller ones go to the cluster
                when {
                    sizeInTiles != null && sizeInTiles > 10.0 -> {
                        if (isFieldVisible(it, projection, visibleRegion)) {
                            item?.let { m -> visible.add(m) }
                        } else {
                            item?.let { m -> gone.add(m) }
                        }
                    }

                    sizeInTiles != null && sizeInTiles <= 10.0 -> {
                        item?.let { m -> gone.add(m) }
                    }

                    else -> {
                        if (isFieldVisible(it, projection, visibleRegion)) {
                            item?.let { m -> visible.add(m) }
                        } else {
                            item?.let { m -> gone.add(m) }
                        }
                    }
                }

                // exists records every measure sorted in this pass, so the sweep below only
                // removes cluster items that are no longer among the current models.
                if (sizeInTiles != null) {
                    when {
                        sizeInTiles <= 10.0 -> {
                            item?.let { m ->
                                toAddToClusterManager.add(m)
                                exists[m.mMapModel.idKey] = m
                            }
                        }

                        else -> {
                            item?.let { m ->
                                tryToRemoveFromClusterManager.add(m)
                                exists[m.mMapModel.idKey] = m
                            }
                        }
                    }
                }
            }

            // The cluster's items are copied before iterating; any item whose key was not seen in
            // this pass is queued for removal.
            manager?.algorithm?.items
                ?.toList()
                ?.forEach { mapMeasure ->
                    if (exists[mapMeasure.mMapModel.idKey] == null) {
                        tryToRemoveFromClusterManager.add(mapMeasure)
                    }
                }

            // Runs as a child of idleJob, so idleJob stays active until these map changes have
            // been applied on the main thread.
            launch(Dispatchers.Main) {
                gone.forEach { item ->
                    item.setVisible(false)
                }
                visible.forEach { item ->
                    item.setVisible(true)
                }
                // Adds only items that are not already in the algorithm and that have bounds, so
                // repeated idle events do not add the same item twice.
                toAddToClusterManager.forEach { toAdd ->
                    if (manager?.algorithm?.items?.contains(toAdd)
                            ?.not() == true && toAdd.mMapModel.bounds != null
                    ) {
                        manager?.addItem(toAdd)
                    }
                }
                tryToRemoveFromClusterManager.forEach { toRemove ->
                    if (manager?.algorithm?.items?.contains(toRemove) == true) {
                        manager?.removeItem(toRemove)
                    }
                }
                // Reclusters only when membership changed, so an idle event with nothing to move
                // leaves the cluster markers as they are.
                if (tryToRemoveFromClusterManager.isNotEmpty() || toAddToClusterManager.isNotEmpty()) {
                    manager?.cluster()
                }
                // Replays a camera-idle call that was skipped while this job ran, so the last
                // camera position is also processed.
                if (pendingIdle) {
                    scope.launch(Dispatchers.Main) {
                        onCameraIdle()
                    }
                }
            }
        }
    }

    internal var lastCameraZoom = -1f
    /**
     * Time of the last pass, used to limit invalidateVisibleFields to one pass per 200 ms.
     */
    var lastValidation = 0L
    /**
     * Passed to each measure's render and updated by setAllFieldsActive, so new measures get the
     * same state as existing ones.
     */
    var fieldsActive = 1
    /**
     * Works only above zoom 12, where fields are drawn on their own. Calls made at 1000 ms and
     * 1150 ms run only the first; one at 1200 ms runs again. Only measures whose model has bounds
     * are switched.
     */
    open fun invalidateVisibleFields() {
        val cameraZoom = mMap?.cameraPosition?.zoom ?: 0f
        if (cameraZoom > 12f) {
            if (System.currentTimeMillis() - lastValidation >= 200) {
                lastValidation = System.currentTimeMillis()
                mMap?.let { map ->
                    val projection = map.projection
                    val visibleRegion = projection.visibleRegion
                    mMeasureModels?.forEach { model ->
                        if (model.bounds != null) {
                            val measure = mMapMeasures[model.idKey]
                            measure?.setVisible(isFieldVisible(model, projection, visibleRegion))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false for a model without bounds, so such a measure is never shown by the visibility
     * checks.
     */
    fun isFieldVisible(
        model: MapModelInterface,
        projection: Projection,
        visibleRegion: VisibleRegion
    ): Boolean =
        if (model.bounds != null) {
            calculationsHelper.boundsIntersectsVisibleRegion(visibleRegion, model.bounds!!)
        } else {
            false
        }

    /**
     * Removes the drawn shapes, the cluster item, the measure entry and the model itself; it does
     * nothing if no measure is stored under the key.
     */
    open fun removeFromMap(measure: MapModelInterface) {
        val found = mMapMeasures[measure.idKey]
        found?.let {
            it.removeFromMap()
            manager?.removeItem(found)
            mMapMeasures.remove(measure.idKey)
            mMeasureModels?.remove(measure)
        }
    }

    /**
     * Leaves mMapMeasures untouched; setMeasures removes the entry first for removals, and
     * renderMeasure overwrites it for updates.
     */
    open fun removeFromMap(item: MapMeasure<*>) {
        manager?.removeItem(item)
        item.removeFromMap()
    }

    /**
     * A model for which the factory returns null is skipped. At zoom 11 a bounded measure is
     * hidden and added to the cluster; at zoom 14 it is shown if it intersects the view and is not
     * clustered.
     */
    open fun renderMeasure(
        projection: Projection,
        visibleRegion: VisibleRegion,
        cameraZoom: Float,
        mapModel: MapModelInterface,
        selected: Boolean
    ) {
        val measure = mMapMeasureFactory.getNewMapMeasureInstance(mapModel) ?: return
        measure.isMeasureSelected = selected
        measure.render(mMap!!, fieldsActive)
        val isVisibleField = isFieldVisible(mapModel, projection, visibleRegion)
        // above zoom 12 fields are drawn individually, below it they are clustered
        measure.setVisible(cameraZoom > 12f && isVisibleField)
        mMapMeasures[mapModel.idKey] = measure
        // At zoom 12 or below a measure with bounds to place it is clustered.
        if (cameraZoom <= 12f &&
            measure.mMapModel.bounds != null
        ) {
            manager?.addItem(measure)
        }
    }

    /**
     * Needs mMap to be set. It clears all cluster items and then creates a fresh measure for every
     * model, so it rebuilds from scratch rather than diffing; the measures follow the same zoom-12
     * rule as renderMeasure.
     */
    open fun renderMeasures() {
        mMeasureModels?.let {
            //cluster rendering and initialization
            val projection = mMap!!.projection
            val visibleRegion = projection.visibleRegion
            manager?.clearItems()
            val cameraZoom = mMap!!.cameraPosition.zoom
            for (item in it) {
                val measure = mMapMeasureFactory.getNewMapMeasureInstance(item) ?: continue
                //draw measure on map
                measure.render(mMap!!, fieldsActive)

                //show individually only when zoomed in and inside the visible region
                val isVisibleField = isFieldVisible(item, projection, visibleRegion)
                measure.setVisible(cameraZoom > 12f && isVisibleField)

                mMapMeasures[item.idKey] = measure
                if (cameraZoom <= 12f &&
                    measure.mMapModel.bounds != null
                ) {
                    manager?.addItem(measure)
                }
            }
            manager?.cluster()
        }
    }

    /**
     * Applies the value to every existing measure and keeps it for measures rendered later.
     */
    fun setAllFieldsActive(active: Int) {
        fieldsActive = active
        mMapMeasures.forEach { it.value.active = active }
    }

    /**
     * Returns whether the selection rule acted on the click; a null rule or an unknown measure
     * counts as no action, and the listener hears only about handled clicks.
     */
    open fun onPolylineClick(polyline: Polyline): Boolean {
        val model = mMapMeasures[(polyline.tag as MapModelInterface).idKey]
        val haveAction: Boolean = model?.let { measure ->
            mSelection?.mapEntityClicked(measure)
        } == true
        //notify listener about the changed selection
        if (haveAction) {
            mOnSelectionChanged?.onSelectionChanged(
                mSelection?.selectedMeasures ?: emptyList()
            )
        }
        return haveAction
    }

    /**
     * Same flow as onPolylineClick, for the marker's tagged model.
     */
    open fun onMarkerClick(marker: Marker): Boolean {
        val model = mMapMeasures[(marker.tag as MapModelInterface).idKey]
        val haveAction: Boolean = model?.let { measure ->
            mSelection?.mapEntityClicked(measure)
        } == true
        //notify listener about the changed selection
        if (haveAction) {
            mOnSelectionChanged?.onSelectionChanged(
                mSelection?.selectedMeasures ?: emptyList()
            )
        }
        return haveAction
    }

    /**
     * Same flow as onPolylineClick, for the polygon's tagged model.
     */
    open fun onPolygonClick(polygon: Polygon): Boolean {
        val model = mMapMeasures[(polygon.tag as MapModelInterface).idKey]
        val haveAction: Boolean = model?.let { measure ->
            mSelection?.mapEntityClicked(measure)
        } == true
        //notify listener about the changed selection
        if (haveAction) {
            mOnSelectionChanged?.onSelectionChanged(
                mSelection?.selectedMeasures ?: emptyList()
            )
        }
        return haveAction
    }

    var loadChunkSize = 50
    var loadPauseBetweenChunks = 50L

    /**
     * While a diff is running, the new list is only stored as pending and applied when that diff
     * completes, so at most one diff runs at a time.
     */
    open fun setMeasures(measureModels: MutableList<MapModelInterface>) {
        if (updateJob?.isCompleted == false) {
            pendingMeasures?.let {
                Log.e("MAP_LIB", "UPDATE CONSUMED: ${it.size}")
            }
            pendingMeasures = measureModels
            return
        }
        pendingMeasures = null
        val job = scope.launch(dispatcherSetMeasures) {
            try {
                // Copies the list, so changes the caller makes after this call do not affect the
                // diff.
                val latest: List<MapModelInterface> = measureModels.toList()
                val latestMapCopy: Map<String, MapModelInterface> = latest.associateBy {
                    it.idKey
                }

                val toAdd: MutableMap<String, MapModelInterface> = mutableMapOf()
                val toBeUpdated: MutableMap<String, MapModelInterface> = mutableMapOf()
                val toBeRemoved: MutableMap<String, MapModelInterface> = hashMapOf()

                // Uses equals on the models. Example: with a and b drawn and the new list holding
                // an unequal b' and a new c, c is added, b is updated and a is removed; an equal
                // model under the same key causes no work.
                latest.forEach { model ->
                    val found: MapModelInterface? = mMapMeasures[model.idKey]?.mMapModel
                    if (found != null) {
                        if (found != model) {
                            //updated
                            toBeUpdated[model.idKey] = model
                        }
                    } else {
                        //added
                        toAdd[model.idKey] = model
                    }
                }
                // Iterates over a copy, because the main-thread block below removes entries from
                // mMapMeasures.
                mMapMeasures.toMap().forEach { (key, measure) ->
                    if (!latestMapCopy.containsKey(key)) {
                        //removed
                        toBeRemoved[key] = measure.mMapModel
                    }
                }

                //run on main thread for map sync
                withContext(Dispatchers.Main) {
                    // Stores the caller's list even when there is no map, so a later attachMap can
                    // render it.
                    mMeasureModels = measureModels
                    // Without a map the computed diff is dropped, and nothing is drawn or reported
                    // to the listener.
                    val map = mMap ?: return@withContext
                    val projection: Projection = map.projection
                    val visibleRegion: VisibleRegion = projection.visibleRegion
                    val cameraZoom = map.cameraPosition.zoom

                    toBeRemoved.forEach { entry ->
                        mMapMeasures.remove(entry.key)?.let {
                            removeFromMap(it)
                        }
                    }

                    toBeUpdated.forEach { entry ->
                        val old = mMapMeasures[entry.key]
                        // The new measure keeps the old measure's selection flag, so a changed
                        // model does not lose its highlight.
                        val selected = old != null && mSelection?.selectedMeasures?.contains(old) == true
                        old?.let { removeFromMap(it) }
                        renderMeasure(projection, visibleRegion, cameraZoom, entry.value, selected)
                    }

                    toAdd.forEach { entry ->
                        renderMeasure(projection, visibleRegion, cameraZoom, entry.value, false)
                    }

                    // One recluster after all changes, rather than one per item.
                    manager?.cluster()

                    //run listener
                    dispatchOnAdapterUpdated(toAdd, toBeUpdated, toBeRemoved)
                }
            } catch (e: Exception) {
                // Rethrown so the job fails; the completion handler still runs and can replay a
                // pending list.
                e.printStackTrace()
                throw e
            }
        }
        updateJob = job
        // The handler may run on any thread, so both follow-ups are posted to Main. It replays the
        // newest pending list and sends the current selection again, since updates may have
        // rebuilt the selected measures.
        job.invokeOnCompletion {
            if (pendingMeasures != null) {
                scope.launch(Dispatchers.Main) {
                    pendingMeasures?.let { pending -> setMeasures(pending) }
                }
            }
            scope.launch(Dispatchers.Main) {
                if (mSelection?.selectedMeasures?.isNotEmpty() == true) {
                    mOnSelectionChanged?.onSelectionChanged(
                        mSelection?.selectedMeasures ?: emptyList()
                    )
                }
            }
        }
    }

    /**
     * Receives the selection rule's full selected list after each click that the rule handled.
     */
    var mOnSelectionChanged: OnSelectionChanged? = null

    /**
     * Reports the whole current selection, not just the measure that was clicked.
     */
    interface OnSelectionChanged {
        fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>)
    }

    /**
     * onClusterClicked gets the combined bounds of a multi-item cluster; onClusterItemClicked gets
     * a single measure, either from an item click or from a one-item cluster.
     */
    interface OnClusterClickListener {
        fun onClusterClicked(bounds: LatLngBounds)
        fun onClusterItemClicked(measure: MapMeasure<*>)
    }

    /**
     * Gets the three maps built by setMeasures, keyed by idKey; removed holds the models of the
     * measures that were dropped.
     */
    interface OnAdapterUpdateListener {
        fun onUpdate(added: Map<String, MapModelInterface>,
                     updated: Map<String, MapModelInterface>,
                     removed: Map<String, MapModelInterface>
        )
    }
}
