/*
 * Extension that passes every value of an untyped flow to a WmsCapabilitiesCollector wrapping this
 * collector, and suspends until the source flow completes.
 */
package lt.bratero.fieldsareameasure.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

internal suspend fun FlowCollector<Map<RlTileProviderModel, List<RlWMSLayer>>>.wmsCapabilitiesTransform(
    it: Flow<Any>
) = it.collect(WmsCapabilitiesCollector(this))
