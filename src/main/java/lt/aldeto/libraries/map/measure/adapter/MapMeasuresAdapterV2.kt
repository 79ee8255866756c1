/*
 * Links map data models to drawable measures on a Google map, clusters them, and turns map taps
 * into selection changes. attachMap must run first, because attachClusterManager and addMeasure
 * read mMap and fail when it is null. addMeasure gets a measure from the factory, renders it and
 * stores the pair in mMapMeasures. removeFromMap and the click and lookup methods later resolve
 * against that map. Cluster and item taps go through handleClusterClick or handleClusterItemClick
 * to clusterClickListener. Polygon, polyline and marker taps go to the selection rule, and the
 * result is reported through mOnSelectionChanged.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import lt.aldeto.libraries.map.measure.adapter.clustering.CustomMarkerManager
import lt.aldeto.libraries.map.measure.adapter.clustering.NonHierarchicalDistanceAlgorithm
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
import lt.aldeto.libraries.map.utils.BiDirectionMap
import lt.aldeto.libraries.map.utils.CalculationsHelper
import com.google.maps.android.clustering.algo.ScreenBasedAlgorithmAdapter as AlgorithmAdapter
import com.google.maps.android.clustering.view.DefaultClusterRenderer as BaseClusterRenderer
import unnamed.BoundsBuilder
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import com.google.android.gms.maps.model.Circle as MapCircle
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.Polygon as MapPolygon
import com.google.android.gms.maps.model.Polyline as MapPolyline
import com.google.android.gms.maps.Projection as MapProjection
import com.google.android.gms.maps.model.TileOverlay as MapTileOverlay
import com.google.android.gms.maps.model.VisibleRegion as MapVisibleRegion
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener as MarkerListener
import com.google.maps.android.clustering.Cluster as MeasureCluster
import com.google.maps.android.clustering.ClusterManager as MeasureClusterManager

class MapMeasuresAdapterV2 {

    var mMap: GoogleMapHandle? = null

    var scope: CoroutineScope? = null
    var updateJob: Job? = null
    var adapterUpdateDispatcher: ExecutorCoroutineDispatcher

    init {
        // Model updates run on a single dedicated background thread
        val poolExecutor =
            Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "MapAdapterUpdate") }
        adapterUpdateDispatcher = poolExecutor.asCoroutineDispatcher()
    }

    var manager: MeasureClusterManager<MapMeasure<*>>? = null

    /**
     * Decides what a tap selects; when null, no click is ever consumed.
     */
    var mSelection: SelectionRule? = SingleSelectionRule()
    var mOnSelectionChanged: OnSelectionChanged? = null

    /**
     * Pairs each model with its rendered measure in both directions; addMeasure adds to it,
     * removeFromMap deletes from it, and the click and lookup methods read it.
     */
    var mMapMeasures = BiDirectionMap<MapModelInterface, MapMeasure<*>>()
    var mMapMeasureFactory: MapMeasuresFactoryInterface = DefaultMapMeasuresFactory()

    var clusterClickListener: OnClusterClickListener? = null

    var calculationsHelper = CalculationsHelper()

    var tileOverlay: MapTileOverlay? = null

    fun attachMap(map: GoogleMapHandle, scope: CoroutineScope) {
        mMap = map
        this.scope = scope
    }

    /**
     * Requires attachMap first, since each Objects.requireNonNull(mMap) throws
     * NullPointerException when no map is attached; the optional marker listener is handed to the
     * custom marker manager.
     */
    fun attachClusterManager(context: Context, googleMarkerListener: MarkerListener?) {
        manager = MeasureClusterManager(
            context,
            Objects.requireNonNull(mMap),
            CustomMarkerManager(
                Objects.requireNonNull(mMap)
            ).also { it.setListener(googleMarkerListener) }
        )


        val clusterRenderer = object :
            BaseClusterRenderer<MapMeasure<*>>(context, mMap, manager) {
            val myBuckets = intArrayOf(
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                10,
                20,
                40,
                50,
                100,
                200,
                500,
                1000
            )

            // Rounds a cluster size down to the nearest value in myBuckets, and sizes up to 1 come
            // back unchanged. Examples: 15 stops at i=9 because 15 < 20 and gives 10, 45 gives 40,
            // 20 gives 20, and 1500 passes every check and gives 1000.
            override fun getBucket(cluster: MeasureCluster<MapMeasure<*>>): Int {
                val size = cluster.size
                if (size <= myBuckets.get(0)) {
                    return size
                }

                for (i in 0 until myBuckets.size - 1) {
                    if (size < myBuckets.get(i + 1)) {
                        return myBuckets.get(i)
                    }
                }
                return myBuckets.get(myBuckets.size - 1)
            }
        }

        if (manager != null) {
            // Both handlers return true, so the tap counts as handled once the cluster or item has
            // been forwarded to clusterClickListener.
            val handler = MeasureClusterManager.ClusterClickListener<MapMeasure<*>> {
                handleClusterClick(it)
                true
            }

            manager?.clusterClickHandler = handler

            manager?.clusterRenderer?.setOnClusterClickListener(handler)
        }
        if (manager != null) {
            val handler = MeasureClusterManager.ClusterItemClickListener<MapMeasure<*>> {
                handleClusterItemClick(it)
                true
            }

            manager?.clusterItemClickHandler = handler

            manager?.clusterRenderer?.setOnClusterItemClickListener(handler)
        }

        // With a minimum of 0, every cluster, even one holding a single item, is drawn as a
        // cluster rather than as separate markers, so handleClusterClick also has to cover the
        // one-item case.
        clusterRenderer.setMinClusterSize(0)
        val algorithm = NonHierarchicalDistanceAlgorithm<MapMeasure<*>>()
        // The 60 limit sets how close items must be to merge into one cluster; the algorithm is
        // wrapped in the adapter before the manager receives it.
        algorithm.setMaxDistanceBetweenClusteredItems(60)
        manager?.setAlgorithm(
            AlgorithmAdapter(algorithm)
        )
        manager?.setRenderer(clusterRenderer)
    }

    /**
     * Reports whether the model's bounds overlap the visible region; it throws when the model has
     * no bounds.
     */
    private fun isFieldVisible(
        model: MapModelInterface,
        projection: MapProjection,
        visibleRegion: MapVisibleRegion
    ): Boolean {
        val calculationsHelper1 = CalculationsHelper()
        val bounds = model.bounds!!
        return calculationsHelper1.boundsIntersectsVisibleRegion(visibleRegion, bounds)
    }

    fun getBounds(boundsReady: (Any?) -> Unit) {
        boundsReady(null)
    }

    /**
     * Removes the measure's graphics before dropping the pairing; a model that was never added is
     * ignored.
     */
    fun removeFromMap(measure: MapModelInterface) {
        val mapMeasure = mMapMeasures.get(measure)
        if (mapMeasure != null) {
            mapMeasure.removeFromMap()
            mMapMeasures.remove(measure)
        }
    }

    /**
     * A job that has already finished is not cancelled; the items are cleared either way, and a
     * null manager makes the clear a no-op.
     */
    fun setMeasures(measureModels: List<MapModelInterface>) {
        if (updateJob?.isActive == true) updateJob?.cancel(CancellationException("New set of measurements being set"))
        manager?.clearItems()
    }

    fun updateMeasures(measureModels: List<MapModelInterface>) {
        // Runs on the single-thread dispatcher, so updates execute one at a time off the calling
        // thread, working on a copy of mMapMeasures; with no scope attached nothing starts and
        // updateJob becomes null.
        updateJob = scope?.launch(context = adapterUpdateDispatcher, block = {
            val updated = mMapMeasures.copy()
            for (model in measureModels) {
                val measure = updated.get(model)
                if (measure != null && measure.mMapModel.getIdKey() != model.idKey) {
                }
            }
        })
    }

    fun renderMeasures() {
    }

    /**
     * Only adds a model that has no measure yet, so repeated calls do not draw it twice; it needs
     * an attached map, and the model must have bounds for the visibility check.
     */
    fun addMeasure(models: MapModelInterface) {
        if (mMapMeasures[models] == null) {
            val projection = mMap!!.projection()
            val visibleRegion = projection.visibleRegion()!!
            val mapMeasure: MapMeasure<*> = mMapMeasureFactory.getNewMapMeasureInstance(models)
            mapMeasure.render(mMap!!, 1)
            mapMeasure.setVisible(isFieldVisible(models, projection, visibleRegion))
            mMapMeasures.put(models, mapMeasure)
        }
    }

    /**
     * The safe cast gives null when the key maps to nothing or to a measure of another kind.
     */
    fun getMeasureByPolygon(polygon: MapPolygon?): PolygonMeasure? {
        return if (polygon == null) null else mMapMeasures[polygon.key()] as? PolygonMeasure
    }

    fun getMeasureByMarker(marker: MapMarker?): POIMeasure? {
        // Checks the type before casting, so an absent entry or a non-POI measure yields null.
        return if (marker == null || mMapMeasures[marker.key()] !is POIMeasure) {
            null
        } else mMapMeasures[marker.key()] as POIMeasure?
    }

    fun getMeasureByPolyline(polyline: MapPolyline?): PolylineMeasure? {
        return if (polyline == null) null else mMapMeasures[polyline.key()] as? PolylineMeasure
    }

    fun getMeasureByCircle(circle: MapCircle?): CircleMeasure? {
        return if (circle == null) null else mMapMeasures[circle.key()] as? CircleMeasure
    }

    /**
     * A tap is consumed only when a measure is found and the selection rule accepts it; listeners
     * then receive the rule's current selection, or an empty list when there is no rule.
     */
    fun onPolygonClick(polygon: MapPolygon): Boolean {
        val measure = mMapMeasures[polygon.key()]
        val consumed = measure?.let { mSelection?.mapEntityClicked(it) } ?: false
        if (consumed) {
            mOnSelectionChanged?.onSelectionChanged(mSelection?.selectedMeasures ?: listOf())
        }
        return consumed
    }

    fun onPolylineClick(polyline: MapPolyline): Boolean {
        val measure = mMapMeasures[polyline.key()]
        val consumed = measure?.let { mSelection?.mapEntityClicked(it) } ?: false
        if (consumed) {
            mOnSelectionChanged?.onSelectionChanged(mSelection?.selectedMeasures ?: listOf())
        }
        return consumed
    }

    /**
     * A null marker is treated like an unknown one and returns false.
     */
    fun onMarkerClick(marker: MapMarker?): Boolean {
        val measure = if (marker == null) null else mMapMeasures[marker.key()]
        val consumed = measure?.let { mSelection?.mapEntityClicked(it) } ?: false
        if (consumed) {
            mOnSelectionChanged?.onSelectionChanged(mSelection?.selectedMeasures ?: listOf())
        }
        return consumed
    }

    /**
     * Starts at -1 so that the first idle camera, whose zoom is never negative, always counts as a
     * change.
     */
    private var lastCameraZoom: Float = -1f

    var lastValidation = 0L
    /**
     * Passes its checks only above zoom 12 and at most once per 200 ms; with calls at 0, 150 and
     * 250 ms, only 0 and 250 pass. Without a map the zoom reads as 0.
     */
    fun invalidateVisibleFields() {
        val zoom: Float = mMap?.cameraPosition()?.zoom ?: 0F

        if (zoom > 12.0) {
            if (System.currentTimeMillis() - lastValidation >= 200) {
                lastValidation = System.currentTimeMillis()
                mMap?.let { it.projection().visibleRegion()!! }
            }
        }
    }

    /**
     * Records a zoom change, then lets the cluster manager recluster for the new camera.
     */
    fun onCameraIdle() {
        if (mMap != null) {
            val zoom: Float = mMap!!.cameraPosition().zoom
            val visibleRegion = mMap!!.projection().visibleRegion()!!
            if (zoom != lastCameraZoom) {
                lastCameraZoom = zoom
            }
        }

        if (manager != null) manager?.onCameraIdle()
    }

    /**
     * Grows a box from both corners of each item's model bounds, or from the item's position when
     * the model has no bounds. More than one item reports the box, exactly one is reported as an
     * item, and an empty cluster reports nothing.
     */
    private fun handleClusterClick(cluster: MeasureCluster<MapMeasure<*>>) {
        val boundsBuilder = BoundsBuilder()

        for (item in cluster.getItems()) {
            val bounds = item.mMapModel.getBounds()
            if (bounds != null) {
                boundsBuilder.include(bounds.southwest)
                boundsBuilder.include(bounds.northeast)
            } else {
                boundsBuilder.include(item.getPosition())
            }
        }

        if (cluster.getItems().size > 1) {
            clusterClickListener?.onClusterClicked(boundsBuilder.build())
        } else if (cluster.getItems().size == 1) {
            clusterClickListener?.onClusterItemClicked(cluster.getItems().elementAt(0))
        }
    }

    private fun handleClusterItemClick(item: MapMeasure<*>) {
        clusterClickListener?.onClusterItemClicked(item)
    }

    interface OnSelectionChanged {
        fun onSelectionChanged(selectedMeasure: List<MapMeasure<*>>)
    }

    /**
     * Receives either a box covering a multi-item cluster or the single measure that was tapped.
     */
    interface OnClusterClickListener {
        fun onClusterClicked(bounds: LatLngBounds)
        fun onClusterItemClicked(measure: MapMeasure<*>)
    }
}
