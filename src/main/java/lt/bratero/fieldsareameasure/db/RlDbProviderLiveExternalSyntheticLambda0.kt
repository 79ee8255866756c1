/*
 * Maps a distance model by delegating to RlDbProviderLive.mapTotalDistance and returning its
 * result unchanged.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel

class RlDbProviderLiveExternalSyntheticLambda0 : Function1<RlDistanceModel, Any?> {
    override fun invoke(model: RlDistanceModel): Any? {
        return RlDbProviderLive.mapTotalDistance(model)
    }
}
