/*
 * Assigns measurements to a group, or clears their group when groupModel is null, in one
 * transaction. The group is fetched again by rlLocalId so that a managed instance is linked. For
 * each item it records a pair of the updated detached state and the caller's item.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

internal class RlDbProviderLiveSetGroupTransaction(private val db: Realm, private val groupModel: RlGroupModel?, private val itemList: List<MeasurementModelInterface>, private val provider: RlDbProviderLive, private val updatedOldPairList: MutableList<Pair<MeasurementModelInterface, MeasurementModelInterface>>) : Realm.Transaction {
    override fun execute(realm: Realm) {

        val groupModel = groupModel?.let {
            db.where(RlGroupModel::class.java).equalTo("rlLocalId", it.localId).findFirst()
        }
        itemList.forEach {
            // The !! throws if an item has no stored copy in db.
            val managed = provider.getManaged(it, db)!!
            managed.groupModel = groupModel

            updatedOldPairList.add(Pair(provider.getUnmanaged(managed, db), it))
        }
    }
}
