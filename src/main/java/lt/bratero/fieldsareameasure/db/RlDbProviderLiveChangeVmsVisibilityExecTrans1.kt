/*
 * Copies the visible flag from a given WMS layer onto the stored layer with the same id, and an
 * unmatched id leaves the database unchanged.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

class RlDbProviderLiveChangeVmsVisibilityExecTrans1(
    internal val db: Realm?,
    internal val layer: RlWMSLayer
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        val storedLayer = transactionRealm.where(RlWMSLayer::class.java).equalTo("id", layer.id).findFirst()
        if (storedLayer != null) {
            storedLayer.visible = layer.visible
        }
    }
}
