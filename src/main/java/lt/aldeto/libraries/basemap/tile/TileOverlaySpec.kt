package lt.aldeto.libraries.basemap.tile

/**
 * Describes a raster tile overlay.
 *
 * @property id overlay identifier.
 * @property provider streamed tile provider.
 * @property zIndex overlay order; higher values render above lower values.
 */
data class TileOverlaySpec(
  val id: String,
  val provider: RasterTileProvider,
  val zIndex: Float = 0f
)
