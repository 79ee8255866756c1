/*
 * Builds the flow of map-ready distances for one query result. The photo flow for those same
 * results comes from the provider's rlDbProvider, and DistancesMapFlow pairs each photo emission
 * with the records.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.map.models.DistanceMapModel

class DistancesMapper(
    private val provider: MapMeasuresProvider,
    private val db: Realm
) {

    suspend operator fun invoke(
        results: RealmResults<RlDistanceModel>
    ): Flow<List<DistanceMapModel>> {
        return DistancesMapFlow(
            photosFlow = provider.rlDbProvider.getDistancesPicturesFlow(results),
            measures = results,
            db
        )
    }

}
