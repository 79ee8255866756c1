/*
 * Hides all groups that are not marked deleted by setting isVisible to false. Only visible groups
 * match the query, so already hidden groups are skipped, and an empty result changes nothing.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

internal class RlDbProviderLiveSetAllGroupsInVisibleTransaction(private val db: Realm, private val provider: RlDbProviderLive): Realm.Transaction {
    override fun execute(realm: Realm) {
        provider.database.realmInstance.where(RlGroupModel::class.java).notEqualTo("deleted",true).equalTo("isVisible", true).findAll().forEach {
            it.isVisible = false
        }
    }
}
