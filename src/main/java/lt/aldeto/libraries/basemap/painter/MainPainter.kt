package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

import android.graphics.Color
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.cluster.ClusterManager
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.util.MyGeoUtils

/**
 * Reconciles the current feature list with the overlays on the map:
 *  - features that already have an overlay are updated in place,
 *  - features that disappeared get removed,
 *  - features without an overlay get created.
 *
 * Every paint is one "pass". `generation` is bumped by [clear]; a pass compares it with the
 * generation it started with before it removes, publishes or draws overlays.
 * [paint] only stores the snapshot in `pendingSnapshot` and wakes the paint loop, which runs
 * the pass on [singleThreadDispatcher]; map work is done on [Dispatchers.Main].
 */
class MainPainter<O : Overlay>(
    val clusterManager: ClusterManager,
    private val scope: CoroutineScope
) : FeatureRePainter<O> {

    override lateinit var adapter: MapAdapter<O>

    /** Incremented on every [clear]; lets superseded passes notice they are stale. */
    @Volatile private var generation = 0

    /** Last snapshot received from [paint]; read by [paintAsync] at pass start. */
    @Volatile private var pendingSnapshot: List<Feature>? = null

    // filled by [paintAsync] on [singleThreadDispatcher]
    val mFeatures = mutableListOf<Feature>()

    // the overlay cache may be read from any thread (see [remove])
    val overlayCache = mutableMapOf<String, O>()
    private val cacheLock = Any()

    var featuresProvider: () -> List<Feature> = { emptyList() }

    @Volatile
    var featureIndex: Map<String, Feature> = emptyMap()
        private set

    // conflating DROP_OLDEST bus: the single collector runs one pass per wake-up
    private val trigger = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // single-thread access to the coroutine scope, to avoid concurrency issues when processing features
    var singleThreadDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    init {
        scope.launch(singleThreadDispatcher) {
            trigger.collect {
                // coroutineScope makes a failing child async surface here as an exception instead
                // of cancelling the outer loop; the loop then waits for the next trigger.
                try {
                    coroutineScope { paintAsync(this) }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Throwable) {
                    reportPaintError(null, ex)
                }
            }
        }
    }

    /** A feature whose rendering throws is skipped instead of failing the whole pass. */
    private inline fun <T> isolated(feature: Feature, block: () -> T): T? =
        try {
            block()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            reportPaintError(feature, ex)
            null
        }

    /**
     * The single sanctioned [onPaintError] call site: the callback is user code, a failure inside
     * it is logged rather than allowed to destabilize the paint coroutine or anything after it.
     */
    private fun reportPaintError(feature: Feature?, error: Throwable) {
        try {
            onPaintError(feature, error)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Log.e(TAG, "onPaintError threw", ex)
        }
    }

    val featureStyle = arrayOf<OverlayStyle>(
        OverlayStyle.Anchor(0.5f, 1.0f),
        OverlayStyle.ZIndex(1.0f),
        OverlayStyle.FillColor(Color.argb(120, 255, 0, 0)),
        OverlayStyle.StrokeColor(Color.argb(255, 255, 0, 0)),
        OverlayStyle.StrokeWidth(5.0f),
        OverlayStyle.Visibility(true)
    )

    /**
     * Decides the styles of a feature for this pass.
     *
     * Returning null (default) means [featureStyle] is used. Runs on [singleThreadDispatcher].
     */
    // Default: no per-feature style, null == use featureStyle
    var styleProvider: (Feature) -> Array<OverlayStyle>? = { null }

    /**
     * Called with the feature and the error of a paint failure.
     *
     * Default just logs. Feature is null for failures of the whole pass.
     */
    var onPaintError: (Feature?, Throwable) -> Unit = logPaintError

    override fun clear() {
        // The generation bump and the cache snapshot happen together under the lock; the overlays
        // are removed from the map outside it.
        val toRemove = synchronized(cacheLock) {
            // a superseded pass could otherwise repopulate the cache behind a clear
            generation++
            val list = overlayCache.values.toList()
            overlayCache.clear()
            list
        }
        toRemove.forEach(Overlay::remove)
    }

    override fun paint(): List<Feature> {
        // TODO: figure out the case when features are tried to be painted before adapter is initialized
        if (!this::adapter.isInitialized) return emptyList()
        // store the feature snapshot for the next pass
        val features = featuresProvider()
        pendingSnapshot = features
        // wake the loop; it paints the freshest snapshot and conflates the rest
        trigger.tryEmit(Unit)
        // Returns the requested snapshot, not what has been drawn, because the pass runs later.
        return features
    }

    suspend fun paintAsync(scope: CoroutineScope): List<Feature> {
        // Captured once so every later step can tell whether a clear() ran while this pass was
        // suspended.
        val generation = generation
        // Falls back to featuresProvider only while paint() has not yet stored a snapshot;
        // otherwise the last snapshot is repainted.
        val features = pendingSnapshot ?: featuresProvider()
        mFeatures.clear()
        mFeatures.addAll(features)
        val featuresMap = mFeatures.toMap { it.id }

        val deleteFeatureMap = synchronized(cacheLock) {
            // overlays whose feature is no longer in the list
            overlayCache.filter { featuresMap[it.key] == null }
        }
        // Removal runs on Main and only while no clear() has happened; cache entries go first,
        // under the lock, then the overlays leave the map.
        scope.async(Dispatchers.Main) {
            if (this@MainPainter.generation == generation) {
                synchronized(cacheLock) { deleteFeatureMap.keys.forEach { key -> overlayCache.remove(key) } }
                deleteFeatureMap.values.forEach(Overlay::remove)
            }
        }.await()

        // Viewport and zoom are read on Main because they come from the adapter's map state.
        val padding = scope.async(Dispatchers.Main) { with(MyGeoUtils) { (adapter.viewPort as Pair<LatLong, LatLong>).padding(0.8) } }.await()
        val zoom = scope.async(Dispatchers.Main) { adapter.zoom }.await()
        val clusters = clusterManager.setFeatures(mFeatures, padding, zoom)
            ?.toMap { it.id }.orEmpty()

        val updateFeatureMap = clusters.toMutableMap()
        val mapObjects = mutableListOf<O>()
        val updateOverlayCache = synchronized(cacheLock) { overlayCache.toMap() }
        val removeClusters = mutableMapOf<String, O>()

        updateOverlayCache.forEach { (key, overlay) ->
            val feature = updateFeatureMap[key]
            if (feature == null) {
                removeClusters[key] = overlay
            } else {
                // Even if the update throws, the overlay stays cached and is still queued for
                // drawing.
                isolated(feature) {
                    // styleProvider maps this feature to none -> fall back to featureStyle
                    adapter.updateMapObject(overlay, feature, styleProvider(feature) ?: featureStyle)
                }
                mapObjects.add(overlay)
            }
            // Every cached key is dropped here, so what remains afterwards are exactly the
            // features with no overlay yet, which get created below.
            updateFeatureMap.remove(key)
        }

        scope.async(Dispatchers.Main) {
            if (this@MainPainter.generation != generation) return@async
            // Overlays already visible and in sync need no redraw, so only hidden or out-of-sync
            // ones reach adapter.draw.
            mapObjects.removeAll { it.isVisible && !it.needsResync() }
            // TODO: check what to do with cluster overlays that are hidden, but are still in viewport
            //  and should be shown
            clusterManager.cluster()
            removeClusters.values.forEach { it.remove() }
        }.await()

        for ((_, f) in updateFeatureMap) {
            val overlay = isolated(f) {
                // If the feature maps to no style, fall back to featureStyle.
                adapter.createMapObject(f, styleProvider(f) ?: featureStyle)
            }

            // No cache entry is written for a failed feature, so the next pass tries to create it
            // again.
            if (overlay == null) {
                // Feature could not be rendered -- skip it, draw the rest
                continue
            }

            // publish only if no [clear] happened since the pass started
            val stillCurrent = synchronized(cacheLock) {
                val current = this@MainPainter.generation == generation
                if (current) {
                    overlayCache[f.id] = overlay
                }
                current
            }
            // A cleared pass stops here and returns an empty list; featureIndex keeps its previous
            // value.
            if (!stillCurrent) return emptyList()
            mapObjects.add(overlay)
        }

        // drawing is the last step -- a superseded pass must not redraw a stale overlay state
        val drawn = scope.async(Dispatchers.Main) {
            // Draw is skipped after a clear(); featureIndex is only updated after a successful
            // draw.
            if (this@MainPainter.generation != generation) return@async false
            adapter.draw(mapObjects)
            true
        }.await()
        if (!drawn) return emptyList()
        featureIndex = mFeatures.associateBy { it.id }

        // TODO: maybe also travers through clusters?

        return mFeatures.toList()
    }

    override fun remove(features: List<Feature>) {
        val overlays = synchronized(cacheLock) {
            // Features without a cached overlay are skipped; their cache entries stay, unlike
            // remove(Map) below.
            features.mapNotNull { overlayCache[it.id] }
        }
        overlays.forEach(Overlay::remove)
    }

    // Drops the given overlays from the cache and from the map.
    fun remove(removables: Map<String, O>) {
        synchronized(cacheLock) { removables.keys.forEach(overlayCache::remove) }
        removables.values.forEach { it.remove() }
    }

    override fun update(feature: List<Feature>) {
        // TODO
    }

    companion object {
        private const val TAG = "MainPainter"

        /** Default for [onPaintError]: log the failure instead of crashing the map. */
        val logPaintError: (Feature?, Throwable) -> Unit = { feature, error ->
            Log.w(TAG, "Paint failed for ${feature?.id ?: "the whole pass"}", error)
        }
    }
}

/**
 * For duplicate keys the last element wins. An empty list gives an empty map.
 */
fun <V, T> List<T>.toMap( keyForValue : (value:T) -> V ): Map<V, T> {
    val destination = mutableMapOf<V, T>()
    for (element in this) {
        destination[keyForValue(element)] = element
    }

    return destination
}
