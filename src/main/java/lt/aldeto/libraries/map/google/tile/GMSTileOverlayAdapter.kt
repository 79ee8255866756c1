/*
 * Creates tile overlays on a GoogleMap, keeping one GMSTileOverlayController per id. An existing
 * id has its provider swapped and its zIndex updated in place. An unknown id wraps the provider in
 * a GMSRasterTileProvider, adds the overlay and stores the controller.
 */
package lt.aldeto.libraries.map.google.tile


import lt.aldeto.libraries.basemap.tile.RasterTileProvider
import lt.aldeto.libraries.basemap.tile.TileOverlayAdapter
import lt.aldeto.libraries.basemap.tile.TileOverlayController

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions

internal class GMSTileOverlayAdapter(private val googleMap: GoogleMap) : TileOverlayAdapter {

    /**
     * Entries are deleted only by a controller's remove callback.
     */
    private val overlays = mutableMapOf<String, GMSTileOverlayController>()

    override fun upsertTileOverlay(
        id: String,
        provider: RasterTileProvider,
        zIndex: Float
    ): TileOverlayController {
        val gms = overlays[id]
        return if (gms != null) {
            // The overlay keeps the same delegate object, so replacing its provider redirects
            // later getTile calls without adding the overlay again.
            gms.providerDelegate.provider = provider
            val tileOverlay = gms.tileOverlay
            tileOverlay.setZIndex(zIndex)

            gms
        } else {
            val providerDelegate = GMSRasterTileProvider(provider)
            val options = TileOverlayOptions().apply {
                visible = true
                fadeIn = true
                transparency = 0.0f
                tileProvider = providerDelegate
                // This later assignment wins, so tiles appear without a fade.
                fadeIn = false
                this.zIndex = zIndex
                visible = true
            }
            // A null handle throws IllegalStateException and records no controller.
            val handle: TileOverlay? = googleMap.addTileOverlay(options)
            handle?.let {
                GMSTileOverlayController(id, it, providerDelegate) {
                    overlays.remove(id)
                }.also { controller ->
                    overlays[id] = controller
                }
            } ?: error("Unable to create TileOverlay for $id")
        }
    }

}
