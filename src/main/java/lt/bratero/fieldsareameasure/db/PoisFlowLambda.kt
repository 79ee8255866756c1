package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel

// Turns each set of POIs into a flow of map models that is refreshed whenever the POI pictures change.
internal class PoisFlowLambda(
    private val measuresProvider: MapMeasuresProvider,
    private val db: Realm,
    private val bitmapProvider: PoiMapModel.BitmapProvider,
    ) : suspend (RealmResults<RlPoiModel>) -> Flow<List<PoiMapModel>> {

    override suspend fun invoke(results: RealmResults<RlPoiModel>): Flow<List<PoiMapModel>> {
        // Every pictures emission rebuilds the whole list from the same results, so one changed
        // picture yields fresh models for all POIs.
        return measuresProvider.rlDbProvider.getPoisPicturesFlow(results).map { pictures ->
            results.map { poi -> PoiMapModel.fromDbModel(poi, pictures, db, bitmapProvider) }
        }
    }
}
