/*
 * Keeps tile PNGs on disk under zoom/x/y paths, each paired with a .hash text file. A read hits
 * only when both files exist and the stored hash equals the requested one.
 */
package lt.aldeto.libraries.basemap.tile

import java.io.File
import java.io.FileOutputStream

internal class TileCacheStore(
  private val rootDir: File
) {

  init {
    rootDir.mkdirs()
  }

  private fun hashFile(x: Int, y: Int, zoom: Int): File =
    File(rootDir, "$zoom/$x/$y.hash")

  private fun tileFile(x: Int, y: Int, zoom: Int): File =
    File(rootDir, "$zoom/$x/$y.png")

  /**
   * Drops every cached tile and hash, then recreates the root so later writes still find it.
   */
  fun clearMemorylessDiskCache() {
    rootDir.deleteRecursively()
    rootDir.mkdirs()
  }

  fun readTile(x: Int, y: Int, zoom: Int, hash: String): RasterTile? {
    // The "empty" hash never hits the cache.
    if (hash == "empty") {
      return null
    }
    val pngFile = tileFile(x, y, zoom)
    val hashRecord = hashFile(x, y, zoom)
    if (!pngFile.exists() || !hashRecord.exists()) {
      return null
    }
    val storedHash = hashRecord.reader(Charsets.UTF_8).use { reader -> reader.readText() }
    if (storedHash != hash) {
      return null
    }
    // Size stays zero here; the caller supplies the real dimensions.
    return RasterTile(width = 0, height = 0, data = pngFile.readBytes())
  }

  fun writeTile(x: Int, y: Int, zoom: Int, hash: String, tile: RasterTile?): RasterTile? {
    val pngFile = tileFile(x, y, zoom)
    val hashRecord = hashFile(x, y, zoom)
    pngFile.parentFile?.mkdirs()
    hashRecord.parentFile?.mkdirs()
    // No PNG is kept for a missing tile, but its hash is still recorded.
    if (tile == null || hash == "empty") {
      pngFile.delete()
      hashRecord.writeText(hash, Charsets.UTF_8)
      return null
    }
    FileOutputStream(pngFile).use { output -> output.write(tile.data) }
    hashRecord.writeText(hash, Charsets.UTF_8)
    return tile
  }
}
