/*
 * Upserts WMS layer models into db in one transaction, inserting new rows and overwriting rows
 * with matching primary keys.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmModel

internal class RlDbProviderLiveSaveWmsTransaction(private val db: Realm, private val layers: List<RealmModel>): Realm.Transaction {
    override fun execute(realm: Realm) {
        db.copyToRealmOrUpdate(layers)
    }
}
