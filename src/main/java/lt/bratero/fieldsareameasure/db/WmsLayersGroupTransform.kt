/*
 * Extension that regroups each layer list from the source flow into a map keyed by provider, using
 * WmsLayersGroupCollector, and emits into this collector until the source completes.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

internal suspend fun FlowCollector<Map<RlTileProviderModel, List<RlWMSLayer>>>.wmsLayersGroupTransform(
    it: Flow<List<RlWMSLayer>>
) = it.collect(WmsLayersGroupCollector(this))
