/*
 * Turns stored layer-visibility preferences and stored WMS capabilities into the flat item list
 * shown by LayersButton, and converts map types between Google Maps integers and string keys.
 * provideFlowList combines the preferences flow with the WMS capabilities flow. On each emission,
 * preferencesToButtonOptions turns the preferences into a selected map-type key plus visibility
 * keys, provideList builds the map-type rows, and the WMS rows follow a separator. The string
 * constants are the keys these methods and the items share.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.RlDbProviderLive

/**
 * Class's responsibility is to parse [PreferencesManager.LayersVisibilityPrefs] into list of [LayersButton.LayerItem]
 *
 * Also adds WMS layers
 */
class MapLayersListProvider(
    val rlDbProviderLive: RlDbProviderLive,
    val preferences: PreferencesManager
) {

    /**
     * String keys used as group and item ids. The map-type keys are also what mapTypeToKey returns
     * and keyToMapType accepts, so renaming one changes both conversions.
     */
    companion object{
        /**Group names - strictly in order of creation!**/
        const val MAP_TYPES_RADIO_GROUP = "1"
        const val MAP_TYPES_CHECK_BOX_GROUP = "2"
        const val MAP_CAPABILITY_GROUP = "3"

        /** Link names*/
        const val GROUP_LINK = "groups"
        const val RENDERING_OPTIONS_LINK = "renderingOpts"

        /** Map types items - strictly in order of creation!*/
        const val MAP_TYPE_NORMAL = "normal"
        const val MAP_TYPE_HYBRID = "hybrid"
        const val MAP_TYPE_SATELLITE = "satellite"
        const val MAP_TYPE_TERRAIN = "terrain"

        /** Layers visibility items - strictly in order of creation!*/
        const val MAP_LAYER_FIELDS = "fields"
        const val MAP_LAYER_DISTANCES = "distances"
        const val MAP_LAYER_POIS = "pois"
        const val MAP_CLUSTERS = "clusters"

        /** Specific for WMS**/
        const val MAP_WMS = "wms_tms"

    }

    /**
     * Returns the selected map-type key and the visibility keys whose flags are set, in the fixed
     * order fields, distances, pois, clusters. For example, mapType 2 with fields and pois on
     * gives (satellite, [fields, pois]). A mapType outside 1 to 4 makes mapTypeToKey throw, and
     * that exception reaches the caller.
     */
    fun preferencesToButtonOptions(pref: PreferencesManager.LayersVisibilityPrefs):Pair<String, List<String>>{
        val mapType = mapTypeToKey(pref.mapType)

        val selectedVisibilities = mutableListOf<String>()
        if(pref.fields) selectedVisibilities.add(MAP_LAYER_FIELDS)
        if(pref.distances) selectedVisibilities.add(MAP_LAYER_DISTANCES)
        if(pref.pois) selectedVisibilities.add(MAP_LAYER_POIS)
        if(pref.cluster) selectedVisibilities.add(MAP_CLUSTERS)

        return Pair(mapType, selectedVisibilities)
    }

    fun provideFlowList(context: Context): Flow<List<LayersButton.LayerItem>>{
        // Resources
        val colorPrimary = MaterialColors.getColor(context, R.attr.primaryButtonColor, 0)
        val colorOnSurface = ContextCompat.getColor(context, R.color.on_surface_60)

           // combine emits only after both flows have emitted at least once, then rebuilds the
           // whole list each time either one emits again. Nothing is kept between emissions.
           return combine(preferences.layers, rlDbProviderLive.getWMSCapabilitiesFlow()){ pref, wmsCapabilitiesMap ->
               val flowList = mutableListOf<LayersButton.LayerItem>()
               val options = preferencesToButtonOptions(pref)
               flowList.addAll(provideList(context, options.first, options.second))

               // Separator before WMS layers
               flowList.add(
                   LayersButton.LayerItem(
                       LayersButton.LayerSeparator("separator"),
                       "separator",
                       context.getString(R.string.add_wms_btn),
                       colorOnSurface,
                       colorPrimary,
                       R.drawable.ict_plus,
                       false
                   )
               )
               // One row per key of the capabilities map, in the map's iteration order. The id,
               // title, visibility and alpha all come from the key, and the key itself is passed
               // as the last argument.
               for(wms in wmsCapabilitiesMap) {
                   flowList.add(
                       LayersButton.WMSLayerItem(
                           LayersButton.WMSLayerGroup(wms.key.id),
                           wms.key.id,
                           wms.key.title,
                           colorOnSurface,
                           colorPrimary,
                           R.drawable.ic_visibility_off_black_24dp,
                           wms.key.visible,
                           wms.key.alpha,
                           R.drawable.ic_visibility_black_24dp,
                           wms.key
                       )
                   )
               }

               // This unselected row with the MAP_WMS key is added last, so it ends the list after
               // any WMS rows.
               flowList.add(
                   LayersButton.LayerItem(
                       LayersButton.LayerLinkGroup("Random"),
                       MAP_WMS,
                       context.getString(R.string.add_wms_btn),
                       colorOnSurface,
                       colorPrimary,
                       R.drawable.ict_plus,
                       false
                   )
               )
               flowList
           }

    }

    /**
     * Builds the map type items, marking the one matching [selectedMapType] as selected
     */
    fun provideList(context: Context, selectedMapType: String, selected: List<String>): List<LayersButton.LayerItem>{
         // Every row built here shares this one radio group, so at most one map type shows as
         // selected. The row whose key equals selectedMapType is marked, and an unknown key leaves
         // all four unselected.
         val mapTypeOptionsGroup = LayersButton.LayerRadioGroup(MAP_TYPES_RADIO_GROUP, false)
         val layersVisibleGroup = LayersButton.LayerCheckGroup(MAP_TYPES_CHECK_BOX_GROUP)
         val renderingOptsGroup = LayersButton.LayerCheckGroup(MAP_CAPABILITY_GROUP)

        val layers: MutableList<LayersButton.LayerItem> = mutableListOf()

        // Resources
        val colorPrimary = MaterialColors.getColor(context, R.attr.primaryButtonColor, 0)
        val colorOnSurface = ContextCompat.getColor(context, R.color.on_surface_60)
        val colorOnSurface60 = MaterialColors.getColor(context, R.attr.colorOnSurface, 0)

        // Map types to select only one at same time
        layers.add(LayersButton.LayerItem(mapTypeOptionsGroup, MAP_TYPE_NORMAL, context.getString(R.string.enum_map_layer_map_type_normal), colorOnSurface,
            colorPrimary, R.drawable.ict_map_normal, selectedMapType == MAP_TYPE_NORMAL))

        layers.add(LayersButton.LayerItem(mapTypeOptionsGroup, MAP_TYPE_HYBRID, context.getString(R.string.enum_map_layer_map_type_hybrid), colorOnSurface,
            colorPrimary, R.drawable.ict_map_hybrid, selectedMapType == MAP_TYPE_HYBRID))

        layers.add(LayersButton.LayerItem(mapTypeOptionsGroup, MAP_TYPE_SATELLITE, context.getString(R.string.enum_map_layer_map_type_satellite), colorOnSurface,
            colorPrimary, R.drawable.ict_map_satellite, selectedMapType == MAP_TYPE_SATELLITE))

        layers.add(LayersButton.LayerItem(mapTypeOptionsGroup, MAP_TYPE_TERRAIN, context.getString(R.string.enum_map_layer_map_type_terrain), colorOnSurface,
            colorPrimary, R.drawable.ict_map_terrain, selectedMapType == MAP_TYPE_TERRAIN))

        return layers
    }

    /**
     * Converts [mapType] to this library supported string option see: [1, 2, 3, 4]
     */
     fun mapTypeToKey(mapType: Int): String {
        // The integers match GoogleMap's MAP_TYPE constants (normal 1, satellite 2, terrain 3,
        // hybrid 4), so keyToMapType reverses this mapping. Zero and any other value throw
        // IllegalArgumentException.
        return when(mapType){
            1 -> MAP_TYPE_NORMAL
            2 -> MAP_TYPE_SATELLITE
            3 -> MAP_TYPE_TERRAIN
            4 -> MAP_TYPE_HYBRID
            else -> {throw IllegalArgumentException("there is no such map type ($mapType) in Google maps library")}
        }
    }

    /**
     * Converts [mapTypeKey] to Google maps supported map type see: [MAP_TYPE_NORMAL, MAP_TYPE_HYBRID ...]
     */
    fun keyToMapType(mapTypeKey: String): Int {
        // Only the four MAP_TYPE_* keys are accepted; any other string, including one that differs
        // only in case, throws.
        return when(mapTypeKey){
            MAP_TYPE_NORMAL -> GoogleMap.MAP_TYPE_NORMAL
            MAP_TYPE_HYBRID -> GoogleMap.MAP_TYPE_HYBRID
            MAP_TYPE_SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
            MAP_TYPE_TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
            else -> {throw IllegalArgumentException(" type: ($mapTypeKey) is not one of the types declared in MapLayersListProvider.MAP_TYPE_{type}")}
        }
    }
}
