/*
 * Keeps Google Map overlays in step with a list of features. Any call to paint() pushes a signal
 * into a one-slot flow, and a collector then runs paintAsync. paintAsync reads features from
 * featuresProvider and drops cached measures whose ids are gone. It then asks the cluster manager
 * for the features inside a padded viewport at the current zoom, builds missing measures through
 * the factory and renders them. overlayCache, keyed by idKey, is shared by paintAsync, clear and
 * both remove methods. Painting does nothing until googleMap is set, and setting it requests a
 * paint.
 */
package lt.aldeto.libraries.map.measure.adapter

import android.graphics.Color
import android.util.Log
import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.painter.toMap
import lt.aldeto.libraries.basemap.util.MyGeoUtils
import lt.aldeto.libraries.map.measure.measures.DefaultMapMeasuresFactory
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.MapMeasuresFactoryInterface
import lt.aldeto.libraries.map.measure.models.MapModelInterface

class MainPainter(val clusterManager: MyCLusterManager) {
    var googleMap: GoogleMap? = null
        set(value){
            field = value
            // Any assignment, including null, requests a repaint. With null, paintAsync returns
            // before touching the map.
            paint()
        }

    val scope = CoroutineScope(Dispatchers.Main)

    private val viewPort: Pair<LatLong, LatLong>
        get() {
            // This getter throws if googleMap is null. paintAsync reads it only after its null
            // check, inside main-thread blocks.
            val mapBounds = googleMap!!.projection.visibleRegion.latLngBounds
            val ne = LatLong(mapBounds.northeast.latitude, mapBounds.northeast.longitude)
            val sw = LatLong(mapBounds.southwest.latitude, mapBounds.southwest.longitude)
            return Pair(ne, sw)
        }

    private val zoom: Float
        get() = googleMap!!.cameraPosition.zoom

    val mFeatures: MutableList<MapModelInterface> = arrayListOf()
    /**
     * This map is concurrent because the IO collector and the main-thread blocks in paintAsync
     * both read and change it.
     */
    val overlayCache: MutableMap<String, MapMeasure<*>> = ConcurrentHashMap()

    var featuresProvider: () -> List<MapModelInterface> = { emptyList() }

    var mMapMeasureFactory: MapMeasuresFactoryInterface = DefaultMapMeasuresFactory()

    // Paint requests are coalesced: at most one pending request is kept, the oldest is dropped
    private val trigger = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    fun clear(){
        overlayCache.forEach {
            it.value.removeFromMap()
        }
        overlayCache.clear()
    }

    init {
        scope.launch(Dispatchers.IO) {
            trigger.collect {
                // The collector's own scope is passed, so the async blocks in paintAsync run as
                // children of this IO job.
                paintAsync(this)
            }
        }
    }

    val featureStyle: Array<OverlayStyle> = arrayOf(
        OverlayStyle.Anchor(0.5f, 1.0f),
        OverlayStyle.ZIndex(1.0f),
        OverlayStyle.FillColor(Color.argb(120, 255, 0, 0)),
        OverlayStyle.StrokeColor(Color.argb(255, 255, 0, 0)),
        OverlayStyle.StrokeWidth(5.0f),
        OverlayStyle.Visibility(true)
    )

    fun paint(): List<MapModelInterface> {
        // tryEmit never suspends. With one buffer slot and DROP_OLDEST, many calls made during a
        // running paint collapse into one later paint. The result of that paint is not returned
        // here.
        trigger.tryEmit(Unit)
        return emptyList()
    }

    suspend fun paintAsync(scope: CoroutineScope): List<MapModelInterface> {
        if (googleMap == null)
            return featuresProvider()
        Log.e("paintAsync", "started")
        mFeatures.clear()
        mFeatures.addAll(featuresProvider())

        val localMap = mFeatures.toMap { it.idKey }

        val removeList = mutableListOf<Map.Entry<String, MapMeasure<*>>>()
        overlayCache.forEach {
            if (localMap[it.key] == null) {
                removeList.add(it)
            }
        }

        // Measures are removed from the map on Main, because the GoogleMap API must be used on the
        // main thread.
        scope.async(Dispatchers.Main) {
            removeList.forEach {
                it.value.removeFromMap()
                overlayCache.remove(it.key)
            }
        }.await()

        val featCluster = clusterManager.setFeatures(
            mFeatures,
            scope.async(Dispatchers.Main) { with(MyGeoUtils) { viewPort.padding(0.8) } }.await(),
            scope.async(Dispatchers.Main) { zoom }.await()
        )

        // This throws if the cluster manager returned null.
        val featuresClusterMap = featCluster!!.toMap { it.idKey }.toMutableMap()

        val removables = mutableListOf<Map.Entry<String, MapMeasure<*>>>()

        var drawables: MutableList<MapMeasure<*>> = mutableListOf()
        // The cache is split: ids missing from the cluster result become removables, and kept ids
        // become drawables. Every cached id leaves featuresClusterMap, so only new ids remain.
        // Example: cache {a,b} and cluster {b,c} give removables a, drawables b and remaining c.
        overlayCache.forEach {
            if (featuresClusterMap[it.key] == null) {
                removables.add(it)
            }else{
                drawables.add(it.value)
            }
            featuresClusterMap.remove(it.key)
        }
        scope.async(Dispatchers.Main) {
            // Only measures that are not visible yet are kept for rendering
            drawables = drawables.filter { !it.visibility }.toMutableList()
            clusterManager.cluster()
            // These overlays leave the map but stay in overlayCache.
            removables.forEach {
                it.value.removeFromMap()
            }
        }.await()

        featuresClusterMap.forEach {
            val renderable = overlayCache[it.value.idKey]
            if(renderable!=null) {
                drawables.add(renderable)
                return@forEach
            }
            // The factory may return null, and that feature is then skipped.
            val render = mMapMeasureFactory.getNewMapMeasureInstance(it.value) ?: return@forEach
            overlayCache[it.value.idKey]?.removeFromMap()
            overlayCache[it.value.idKey] = render
            drawables.add(render)
        }
        scope.async(Dispatchers.Main) {
            // googleMap may have become null in the meantime, and then nothing is rendered.
            val map = googleMap ?: return@async
            drawables.forEach {
                it.render(map, 1)
            }
        }.await()
        Log.e("paintAsync", "ended")
        return mFeatures.toList()
    }

    fun remove(removables: Map<String, MapMeasure<*>>) {
        removables.forEach {
            it.value.removeFromMap()
            // Unlike remove(features), this also evicts the entries from overlayCache.
            overlayCache.remove(it.key)
        }
    }

    fun update(feature: List<MapModelInterface>) {

    }

    fun remove(features: List<MapModelInterface>) {
        features.forEach {
            val mm = overlayCache[it.idKey]
            // The entry stays in overlayCache.
            mm?.removeFromMap()
        }
    }
}
