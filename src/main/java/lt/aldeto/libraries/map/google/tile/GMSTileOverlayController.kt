/*
 * Wraps one TileOverlay and the delegate feeding it, forwarding visibility and cache-clearing
 * calls to the overlay.
 */
package lt.aldeto.libraries.map.google.tile


import lt.aldeto.libraries.basemap.tile.TileOverlayController
import lt.aldeto.libraries.map.google.hideAndRemove

import com.google.android.gms.maps.model.TileOverlay

class GMSTileOverlayController(
    override val id: String,
    val tileOverlay: TileOverlay,
    val providerDelegate: GMSRasterTileProvider,
    private val onRemove: () -> Unit,
) : TileOverlayController {
    override fun isVisible(): Boolean = tileOverlay.isVisible

    override fun setVisibility(visible: Boolean) {
        tileOverlay.setVisible(visible)
    }

    override fun clearTileCache() {
        tileOverlay.clearTileCache()
    }

    /**
     * After hideAndRemove, onRemove lets the adapter drop this id, so the next upsert with it
     * creates a new overlay.
     */
    override fun remove() {
        tileOverlay.hideAndRemove()
        onRemove()
    }
}
