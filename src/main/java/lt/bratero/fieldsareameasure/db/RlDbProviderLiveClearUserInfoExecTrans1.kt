/*
 * Deletes every stored RlFamUserModel record in one write, clearing the cached user info, and an
 * empty table leaves nothing to remove.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel

class RlDbProviderLiveClearUserInfoExecTrans1(
    internal val db: Realm?
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        val results = transactionRealm.where(RlFamUserModel::class.java).findAll()
        results?.deleteAllFromRealm()
    }
}
