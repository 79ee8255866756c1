package lt.aldeto.libraries.basemap.tile

/**
 * Platform adapter contract for streaming XYZ raster tile overlays.
 *
 * Each implementation should register a tile overlay backed by [RasterTileProvider], manage its
 * lifecycle, and return a [TileOverlayController] for consumer control.
 */
interface TileOverlayAdapter {
  /**
   * Adds a tile overlay for the supplied [provider].
   *
   * When an overlay with the same [id] already exists, its provider should be replaced.
   */
  fun upsertTileOverlay(
    id: String,
    provider: RasterTileProvider,
    zIndex: Float = 1f
  ): TileOverlayController
}
