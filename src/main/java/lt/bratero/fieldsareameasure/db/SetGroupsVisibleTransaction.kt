/*
 * Marks as visible every group whose rlLocalId is in idsList. Realm runs this as the body of a
 * write transaction, and the query goes through the Realm from live.database.realmInstance.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class SetGroupsVisibleTransaction(private val db: Realm, private val live: RlDbProviderLive, private val idsList: List<Long>) : Realm.Transaction {
    override fun execute(realm: Realm?) {
        moveVisibilityForVisibility(live.database.realmInstance, idsList, true)
    }

    /**
     * Groups are matched by rlLocalId, and isVisible is set on each match. Ids with no stored
     * group are skipped. execute always passes true.
     */
    private fun moveVisibilityForVisibility(realm: Realm, groups: List<Long>, newVisibility: Boolean) {
        val groupsFromDb = realm.where(RlGroupModel::class.java)
                .`in`("rlLocalId", groups.toTypedArray())
                .findAll()

        groupsFromDb.forEach {
            it.isVisible = newVisibility
        }
    }
}
