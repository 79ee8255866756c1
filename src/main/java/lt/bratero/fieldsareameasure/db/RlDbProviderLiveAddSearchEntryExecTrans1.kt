/*
 * Stamps a search entry with the current time in milliseconds, then inserts it or overwrites the
 * stored entry that has the same primary key.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel

class RlDbProviderLiveAddSearchEntryExecTrans1(
    internal val db: Realm?,
    internal val entry: RlSearchModel
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        entry.timestamp = System.currentTimeMillis()
        transactionRealm.copyToRealmOrUpdate(entry)
    }
}
