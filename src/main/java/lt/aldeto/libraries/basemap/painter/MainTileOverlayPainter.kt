/*
 * Draws map features as raster tiles for a single tile overlay and repaints them off the main
 * thread. paint and update only signal a trigger flow. Its collector runs paintAsync, which copies
 * features from featuresProvider into mFeatures and reads the viewport and zoom on the main
 * dispatcher. paintAsync then clusters and styles the features, builds a renderer snapshot and
 * passes it to the tile provider. The latest snapshot sits in snapshotRef, which remove, clear and
 * getFeaturesAt also read or replace. Nothing is painted until adapter has been assigned.
 */
package lt.aldeto.libraries.basemap.painter

import android.graphics.Bitmap
import android.graphics.Color
import com.aldeto.geocommons.LatLong
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lt.aldeto.libraries.basemap.MapAdapter
import lt.aldeto.libraries.basemap.Overlay
import lt.aldeto.libraries.basemap.cluster.ClusterManager
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.basemap.tile.CachedFeatureTileProvider
import lt.aldeto.libraries.basemap.tile.FeatureTileRenderer
import lt.aldeto.libraries.basemap.tile.TileCacheStore
import lt.aldeto.libraries.basemap.tile.TileOverlayAdapter
import lt.aldeto.libraries.basemap.tile.TileOverlayController
import lt.aldeto.libraries.basemap.util.MyGeoUtils

class MainTileOverlayPainter<O : Overlay>(
    private val clusterManager: ClusterManager,
    private val tileOverlayAdapter: TileOverlayAdapter,
    cacheDir: File,
    private val overlayId: String = "main-tile-overlay",
    private val tileSize: Int = 256,
    private val minRenderablePx: Float = 8f,
    private val iconResolver: (OverlayStyle.IconSource) -> Bitmap? = { null },
    private val featureStyleProvider: (Feature) -> Array<OverlayStyle> = { defaultFeatureStyle() },
) : FeatureRePainter<O> {

    override lateinit var adapter: MapAdapter<O>
    var featuresProvider: () -> List<Feature> = { emptyList() }
    private var tileOverlay: TileOverlayController? = null
    val scope = CoroutineScope(Dispatchers.Main)
    val mFeatures = mutableListOf<Feature>()
    private val renderer = FeatureTileRenderer(
        tileSize = tileSize,
        minRenderablePx = minRenderablePx,
        iconResolver = iconResolver,
    )
    // Starts as an empty snapshot, so getFeaturesAt and remove work before the first paint. The
    // tile provider is built from this same initial value.
    private val snapshotRef = AtomicReference(
        FeatureTileRenderer.Snapshot.empty(
            tileSize = tileSize,
            minRenderablePx = minRenderablePx,
        )
    )
    private val cacheStore = TileCacheStore(
        rootDir = FeatureTileRenderer.defaultCacheDirectory(
            cacheDir = cacheDir,
            overlayId = overlayId,
        ),
    )
    private val tileProvider = CachedFeatureTileProvider(
        renderer = renderer,
        cacheStore = cacheStore,
        initialSnapshot = snapshotRef.get(),
    )
    // There is no replay, one buffer slot and DROP_OLDEST, so tryEmit never suspends. A burst of
    // paint or update calls during a running repaint leaves at most one repaint pending.
    private val trigger = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    init {
        // Every emitted trigger causes a repaint in the background.
        scope.launch(Dispatchers.IO) {
            // collect handles one emission at a time, so repaints run one after another and never
            // overlap.
            trigger.collect { paintAsync(this) }
        }
    }

    override fun paint(): List<Feature> {
        // Always returns an empty list, because the painted features are only known later, inside
        // paintAsync.
        if (!::adapter.isInitialized) return emptyList()
        ensureTileOverlay()
        trigger.tryEmit(Unit)
        return emptyList()
    }

    suspend fun paintAsync(scope: CoroutineScope): List<Feature> {
        if (!::adapter.isInitialized) return emptyList()
        val provided = featuresProvider()
        // The list is replaced under the same lock that clear uses. toList returns a copy that
        // later changes to mFeatures do not affect.
        val currentFeatures = synchronized(mFeatures) {
            mFeatures.apply {
                clear()
                addAll(provided)
            }.toList()
        }

        // Reads of the adapter are sent to the main dispatcher. Clustering and snapshot building
        // stay on the calling IO coroutine.
        val padding = scope.async(Dispatchers.Main) {
            with(MyGeoUtils) { (adapter.viewPort as Pair<LatLong, LatLong>).padding(0.8) }
        }.await()

        val zoom = scope.async(Dispatchers.Main) {
            adapter.zoom
        }.await()
        // The tile zoom is the map zoom rounded and clamped at zero, so 12.6 becomes 13 and -0.7
        // becomes 0.
        val zoomInt = zoom.roundToInt().coerceAtLeast(0)
        val clusterResult = clusterManager.setFeatures(currentFeatures, padding, zoom)
        // A null cluster result styles nothing, which produces an empty snapshot.
        val styledItems = clusterResult.orEmpty().map { feature ->
            FeatureTileRenderer.StyledFeature(
                feature = feature,
                style = featureStyleProvider(feature),
            )
        }
        val snapshot = renderer.createSnapshot(styledItems, zoomInt)
        // Creating the overlay, clustering and swapping the snapshot all run together on the main
        // dispatcher. Tiles the overlay has already cached are kept here.
        scope.async(Dispatchers.Main) {
            ensureTileOverlay()
            clusterManager.cluster()
            updateSnapshot(snapshot, clearGoogleTileCache = false)
        }.await()
        return currentFeatures.toList()
    }

    override fun update(feature: List<Feature>) {
        trigger.tryEmit(Unit)
    }

    // Drops the given ids from the current snapshot and keeps its zoom. It then clears the
    // overlay's tile cache so drawn tiles are requested again. mFeatures is left as it is, and the
    // next paint reloads from featuresProvider.
    override fun remove(feature: List<Feature>) {
        val removedIds = feature.mapTo(mutableSetOf()) { it.id }
        val current = snapshotRef.get()
        val remaining = current.features.filter { it.feature.id !in removedIds }
        updateSnapshot(
            snapshot = renderer.createSnapshot(remaining, current.zoom),
            clearGoogleTileCache = true,
        )
        clusterManager.clearClusterIds(removedIds.toList())
    }

    fun clearDiskCache() {
        cacheStore.clearMemorylessDiskCache()
        tileOverlay?.clearTileCache()
    }

    override fun clear() {
        // Setting the overlay to null lets the next paint create a new one through
        // ensureTileOverlay.
        tileOverlay?.remove()
        tileOverlay = null
        updateSnapshot(
            snapshot = FeatureTileRenderer.Snapshot.empty(
                tileSize = tileSize,
                minRenderablePx = minRenderablePx,
            ),
            clearGoogleTileCache = false,
        )
        // The cluster manager clears the held features before the list is emptied.
        synchronized(mFeatures) {
            clusterManager.clearCluster(mFeatures)
            mFeatures.clear()
        }
    }

    fun getFeaturesAt(latLong: LatLong): List<Feature> {
        // Falls back to the snapshot's own zoom when adapter has not been assigned yet.
        val mapZoom = if (::adapter.isInitialized) adapter.zoom else snapshotRef.get().zoom.toFloat()
        return renderer.renderedHits(snapshotRef.get(), latLong, mapZoom)
    }

    private fun ensureTileOverlay() {
        if (tileOverlay != null) return
        // The z-index comes from defaultFeatureStyle, not from featureStyleProvider, so it is 1f
        // unless that companion function changes.
        val zIndex = defaultFeatureStyle()
            .filterIsInstance<OverlayStyle.ZIndex>()
            .firstOrNull()
        tileOverlay = tileOverlayAdapter.upsertTileOverlay(
            id = overlayId,
            provider = tileProvider,
            zIndex = zIndex?.zIndex ?: 1f,
        )
        tileOverlay?.setVisibility(true)
    }

    private fun updateSnapshot(
        snapshot: FeatureTileRenderer.Snapshot,
        clearGoogleTileCache: Boolean,
    ) {
        // The shared reference is updated before the provider, so hit tests and later removals see
        // the new snapshot.
        snapshotRef.set(snapshot)
        tileProvider.updateSnapshot(snapshot)
        if (clearGoogleTileCache) {
            tileOverlay?.clearTileCache()
        }
    }

    companion object {
        fun defaultFeatureStyle(): Array<OverlayStyle> = arrayOf(
            OverlayStyle.Anchor(0.5f, 1f),
            OverlayStyle.ZIndex(1f),
            OverlayStyle.FillColor(Color.argb(120, 255, 0, 0)),
            OverlayStyle.StrokeColor(Color.argb(255, 255, 0, 0)),
            OverlayStyle.StrokeWidth(5f),
            OverlayStyle.Visibility(true),
        )
    }
}
