/*
 * Collector that turns each incoming list of WMS layers into a map from provider to its layers,
 * and emits one map downstream per list.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

internal class WmsLayersGroupCollector(
    val collector: FlowCollector<Map<RlTileProviderModel, List<RlWMSLayer>>>
) : FlowCollector<List<RlWMSLayer>> {
    override suspend fun emit(value: List<RlWMSLayer>) {
        // Groups layers by provider in encounter order; layers without a provider are skipped
        val map = LinkedHashMap<RlTileProviderModel, MutableList<RlWMSLayer>>()
        for (layer in value) {
            val provider = layer.provider ?: continue
            // Keys match by the provider's equals and hashCode. For example, layers A(p1), B(null)
            // and C(p1) give {p1: [A, C]}.
            val list = map[provider] ?: ArrayList()
            list.add(layer)
            map[provider] = list
        }
        // An empty list, or one where no layer has a provider, still emits an empty map.
        collector.emit(map)
    }
}
