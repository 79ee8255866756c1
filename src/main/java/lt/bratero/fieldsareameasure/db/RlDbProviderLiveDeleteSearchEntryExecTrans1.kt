/*
 * Removes the first stored search entry whose placeId equals the given string. Other entries with
 * that placeId remain, and no match means no change.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel

class RlDbProviderLiveDeleteSearchEntryExecTrans1(
    internal val db: Realm?,
    internal val placeId: String
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        val searchModel = transactionRealm.where(RlSearchModel::class.java).equalTo("placeId", placeId).findFirst()
        if (searchModel != null) {
            searchModel.deleteFromRealm()
        }
    }
}
