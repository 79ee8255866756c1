package lt.aldeto.libraries.basemap.tile

/**
 * Raster tile image.
 *
 * @property width tile width in pixels.
 * @property height tile height in pixels.
 * @property data PNG bytes of the tile.
 */
data class RasterTile(
  val width: Int,
  val height: Int,
  val data: ByteArray
) {
  /**
   * Compares the PNG bytes by content, not by array reference, so two tiles with the same bytes
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RasterTile

    if (width != other.width) return false
    if (height != other.height) return false
    return data.contentEquals(other.data)
  }

  /**
   * Uses the same content hash as equals.
   */
  override fun hashCode(): Int {
    var result = width
    result = 31 * result + height
    result = 31 * result + data.contentHashCode()
    return result
  }
}
