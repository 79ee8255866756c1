package lt.aldeto.libraries.basemap.tile

/**
 * Controls a single tile overlay registered with a [TileOverlayAdapter].
 */
interface TileOverlayController {
  /**
   * Identifier for this overlay.
   */
  val id: String

  /**
   * Indicates whether the overlay is currently visible.
   */
  fun isVisible(): Boolean

  /**
   * Clears the tile cache held by the overlay implementation.
   */
  fun clearTileCache()

  /**
   * Updates the overlay visibility on the map surface.
   */
  fun setVisibility(visible: Boolean)

  /**
   * Removes the overlay from the map surface.
   */
  fun remove()
}
