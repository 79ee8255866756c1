package lt.aldeto.libraries.basemap.tile

/**
 * Supplies PNG bytes for streamed XYZ raster tiles.
 */
interface RasterTileProvider {
  /**
   * Returns the raster tile at [x], [y] and [zoom], or null when there is none.
   */
  fun getTile(x: Int, y: Int, zoom: Int): RasterTile?
}
