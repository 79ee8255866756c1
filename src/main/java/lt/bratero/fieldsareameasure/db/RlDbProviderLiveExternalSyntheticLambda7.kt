/*
 * Maps a field model through RlDbProviderLive.mapMeasurementText, also passing the Realm captured
 * at construction, and returns the result.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel

class RlDbProviderLiveExternalSyntheticLambda7(
    val realm: Realm
) : Function1<RlFieldModel, Any?> {

    override fun invoke(field: RlFieldModel): Any? {
        return RlDbProviderLive.mapMeasurementText(realm, field)
    }
}
