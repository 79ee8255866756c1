/*
 * Deletes the search entry saved for a measurement, matched by the measure id as text and by the
 * shape type numeral.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.models.ShapeType

class RlDbProviderLiveDeleteSearchEntryExecTrans2(
    internal val db: Realm?,
    internal val measureId: Long,
    internal val type: ShapeType
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        // For measure 42, placeId must be "42" and placeType must equal that type's numeral, and
        // only the first match is deleted.
        val searchModel = transactionRealm.where(RlSearchModel::class.java)
            .equalTo("placeId", measureId.toString())
            .equalTo("placeType", type.numeral)
            .findFirst()
        if (searchModel != null) {
            searchModel.deleteFromRealm()
        }
    }
}
