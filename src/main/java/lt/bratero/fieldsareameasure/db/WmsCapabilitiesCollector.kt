/*
 * Groups each emitted list of WMS layers by provider and emits one provider-to-layers map for
 * every upstream value.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

/**
 * Collector for WMS Capabilities.
 * Emits Map<Provider, List<Layers>>.
 */
class WmsCapabilitiesCollector<T>(
    private val collector: FlowCollector<Map<RlTileProviderModel, List<RlWMSLayer>>>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the List type is checked here. The element type is erased, so a wrong element fails
        // only when its provider is read.
        val list = value as List<lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer>
        // LinkedHashMap keeps providers in the order of their first layer.
        val map = java.util.LinkedHashMap<lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel, MutableList<lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer>>()
        list.forEach {
            val provider = it.provider
            // Layers without a provider are left out of the map.
            if (provider != null) {
                val providerLayers = map.getOrElse(provider) { java.util.ArrayList() }
                providerLayers.add(it)
                map[provider] = providerLayers
            }
        }
        // An empty list, or one whose layers all lack a provider, emits an empty map.
        collector.emit(map)
    }
}
