/*
 * Keeps stored search history bounded by deleting the oldest entries once too many build up,
 * ranking them by timestamp.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.Sort
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel

class TrimSearchEntryOverflowTransaction(private val db: Realm) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        val previousSearchEntries = db.where(RlSearchModel::class.java)
                .sort("timestamp", Sort.DESCENDING)
                .findAll()

        // With 1000 entries the 200 oldest are deleted and the 800 newest stay. Below 1000,
        // nothing is removed, so the count grows to 999 before any trim.
        if (previousSearchEntries.size >= 1000) {
            val indicesToDelete = previousSearchEntries.subList(800, previousSearchEntries.size)
            indicesToDelete.forEach { it.deleteFromRealm() }
        }
    }
}
