/*
 * Maps a field model by delegating to RlDbProviderLive.mapField and returning its result.
 */
package lt.bratero.fieldsareameasure.db

import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

class RlDbProviderLiveExternalSyntheticLambda12 : Function1<RlFieldModel, Any?> {
    override fun invoke(field: RlFieldModel): Any? {
        return RlDbProviderLive.mapField(field)
    }
}
