/*
 * Relays every RealmResults emitted by the wrapped flow to the given collector unchanged. The call
 * suspends until the wrapped flow completes, because it collects that flow in place.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel

class DistancesTransform(
    private val flow: Flow<RealmResults<RlDistanceModel>>
) {
    suspend operator fun invoke(
        collector: FlowCollector<RealmResults<RlDistanceModel>>
    ) {
        flow.collect(object : FlowCollector<RealmResults<RlDistanceModel>> {
            override suspend fun emit(value: RealmResults<RlDistanceModel>) {
                collector.emit(value)
            }
        })
    }
}
