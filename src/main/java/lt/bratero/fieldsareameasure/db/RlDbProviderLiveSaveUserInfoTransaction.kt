/*
 * Replaces the cached user: it deletes every stored RlFamUserModel, then upserts the given user,
 * so older user records do not remain.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.cache_models.RlFamUserModel

internal class RlDbProviderLiveSaveUserInfoTransaction(private val db: Realm, private val user: RlFamUserModel): Realm.Transaction {
    override fun execute(realm: Realm) {

        db.where(RlFamUserModel::class.java).findAll()?.deleteAllFromRealm()

        db.copyToRealmOrUpdate(user)
    }
}
