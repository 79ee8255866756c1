/*
 * Extension that pipes a flow of live Realm results through WmsLayersCopyCollector, so this
 * collector gets plain copied lists, and suspends until the source completes.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

internal suspend fun FlowCollector<List<RlWMSLayer>>.wmsLayersFlowTransform(
    it: Flow<RealmResults<RlWMSLayer>>,
    realm: Realm
) = it.collect(WmsLayersCopyCollector(this, realm))
