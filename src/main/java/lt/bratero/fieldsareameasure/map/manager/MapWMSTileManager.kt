/*
 * Keeps the Google Map's tile overlays in step with the list of WMS layers that should be visible.
 * Each call to setAllVisibleWMS sorts the incoming layers into ones already shown, whose overlay
 * only gets new transparency, and ones needing a fresh overlay built from a WMSTileProvider.
 * Overlays whose layer id is absent from the list are removed from the map. The tiles map, keyed
 * by layer id, is then rebuilt so it holds only what is on the map now.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.map.render.WMSTileProvider

class MapWMSTileManager {

    /**
     * Layer id to the layer and its overlay; each entry here has an overlay on the map.
     */
    var tiles: MutableMap<String, Pair<RlWMSLayer, TileOverlay?>> = mutableMapOf()

    suspend fun setAllVisibleWMS(gMap: GoogleMap, layers: List<RlWMSLayer>) {
        val updatedAlphaLayers = mutableMapOf<String, RlWMSLayer>()
        val alreadyExistedLayers = mutableListOf<Pair<RlWMSLayer, TileOverlay?>>()
        val newLayers = mutableListOf<RlWMSLayer>()
        layers.forEach { layer ->
            if (tiles[layer.id] == null) {
                newLayers.add(layer)
            } else {
                tiles[layer.id]?.let { pair ->
                    alreadyExistedLayers.add(pair)
                    // Transparency is the inverse of the combined alpha: provider alpha 0.8 and
                    // layer alpha 0.5 give 0.4, so transparency 0.6.
                    pair.second?.transparency = 1f - (layer.provider!!.alpha * layer.alpha)
                }
            }
            updatedAlphaLayers[layer.id] = layer
        }

        // Remove overlays of layers that are no longer visible
        tiles.forEach {
            if (updatedAlphaLayers[it.key] == null) {
                it.value.second?.remove()
            }
        }
        // Reused entries keep their stored RlWMSLayer object, not the newer one passed in.
        tiles.clear()
        alreadyExistedLayers.forEach {
            tiles[it.first.id] = it
        }

        newLayers.forEach { layer ->
            val provider = WMSTileProvider(layer)
            val options = TileOverlayOptions()
                .tileProvider(provider)
                .transparency(1f - (layer.provider!!.alpha * layer.alpha))

            val tile = gMap.addTileOverlay(options)
            // A failed overlay is not stored, so the next call treats the layer as new and tries
            // again.
            if (tile != null) {
                tiles[layer.id] = Pair(layer, tile)
            } else {
                Log.e("MapWMSTileManager", "Failed to load WMS tile id ${layer.id}")
            }
        }
    }
}
