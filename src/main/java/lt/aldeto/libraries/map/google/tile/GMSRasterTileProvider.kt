/*
 * Bridges a RasterTileProvider to the Maps SDK, converting a null tile into TileProvider.NO_TILE.
 * The provider is mutable so it can be replaced later.
 */
package lt.aldeto.libraries.map.google.tile

import lt.aldeto.libraries.basemap.tile.RasterTileProvider

import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider

class GMSRasterTileProvider(var provider: RasterTileProvider) : TileProvider {
    override fun getTile(x: Int, y: Int, zoom: Int): Tile =
        provider.getTile(x, y, zoom)?.let { Tile(it.width, it.height, it.data) } ?: TileProvider.NO_TILE
}
