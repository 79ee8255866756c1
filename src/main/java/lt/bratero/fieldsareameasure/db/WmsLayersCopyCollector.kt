/*
 * Collector that detaches each emitted Realm query result with copyFromRealm on the given Realm
 * and forwards the unmanaged list downstream, so consumers do not hold thread-confined managed
 * objects.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

internal class WmsLayersCopyCollector(
    val collector: FlowCollector<List<RlWMSLayer>>,
    val realm: Realm
) : FlowCollector<RealmResults<RlWMSLayer>> {
    override suspend fun emit(value: RealmResults<RlWMSLayer>) {
        collector.emit(
            realm.copyFromRealm(value)
        )
    }

}
