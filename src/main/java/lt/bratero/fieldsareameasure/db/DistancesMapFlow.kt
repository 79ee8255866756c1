/*
 * Combines a stream of distance photos with a fixed set of distance records. Each time the photo
 * stream emits, its photos are grouped by the local id of their distance. Every record in measures
 * is then paired with its photos, as unmanaged Realm copies, and the list is emitted downstream.
 * Collecting this flow collects photosFlow.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel

class DistancesMapFlow(
    private val photosFlow: Flow<List<RlDistancePhotoModel>>,
    private val measures: RealmResults<RlDistanceModel>,
    private val db: Realm
) : Flow<List<DistanceMapModel>> {
    override suspend fun collect(collector: FlowCollector<List<DistanceMapModel>>) {
        photosFlow.collect(object : FlowCollector<List<RlDistancePhotoModel>> {
            override suspend fun emit(value: List<RlDistancePhotoModel>) {
                val photosByDistance = value.groupBy(
                    { it.distance!!.rlLocalId },
                    { db.copyFromRealm(it) }
                )
                collector.emit(
                    measures.map {
                        DistanceMapModel(
                            db.copyFromRealm(it),
                            photos = photosByDistance[it.rlLocalId] ?: listOf()
                        )
                    }
                )
            }
        })
    }
}
