/*
 * Shows all groups that are not marked deleted by setting isVisible to true. Only hidden groups
 * match the query, so visible ones are not touched, and no match means no write.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

internal class RlDbProviderLiveSetAllGroupsVisibleTransaction(private val db: Realm, private val provider: RlDbProviderLive): Realm.Transaction {
    override fun execute(realm: Realm) {
        provider.database.realmInstance.where(RlGroupModel::class.java).notEqualTo("deleted",true).equalTo("isVisible", false).findAll().forEach {
            it.isVisible = true
        }
    }
}
