/*
 * Stateless mapper that passes a POI model to RlDbProviderLive.mapPoiProperties and returns its
 * result.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel

class RlDbProviderLiveExternalSyntheticLambda8 : Function1<RlPoiModel, Any?> {
    override fun invoke(poi: RlPoiModel): Any? {
        return RlDbProviderLive.mapPoiProperties(poi)
    }
}
