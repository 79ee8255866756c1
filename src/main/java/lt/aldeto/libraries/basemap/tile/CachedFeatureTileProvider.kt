/*
 * Serves map tiles by hashing the current snapshot for each tile coordinate. It returns the
 * disk-cached PNG when the stored hash matches, and otherwise renders the tile and stores it.
 */
package lt.aldeto.libraries.basemap.tile

import java.util.concurrent.atomic.AtomicReference

internal class CachedFeatureTileProvider(
  private val renderer: FeatureTileRenderer,
  private val cacheStore: TileCacheStore,
  initialSnapshot: FeatureTileRenderer.Snapshot
) : RasterTileProvider {

  private val snapshotRef = AtomicReference(initialSnapshot)

  override fun getTile(x: Int, y: Int, zoom: Int): RasterTile? {
    // Read once so that hashing, rendering and tile size all use one snapshot, even if
    // updateSnapshot runs meanwhile.
    val snapshot = snapshotRef.get()
    val tileHash = renderer.hashTile(snapshot, x, y, zoom)
    cacheStore.readTile(x, y, zoom, tileHash)?.let { cached ->
      return cached.copy(width = snapshot.tileSize, height = snapshot.tileSize)
    }
    val rendered = renderer.renderTile(snapshot, x, y, zoom)
    return cacheStore.writeTile(x, y, zoom, tileHash, rendered)
  }

  fun updateSnapshot(snapshot: FeatureTileRenderer.Snapshot) {
    snapshotRef.set(snapshot)
  }
}
