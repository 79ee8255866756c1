/*
 * Deletes a tile provider and every WMS layer that links to it, both matched by the provider's id,
 * in one Realm write.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer

class RlDbProviderLiveDeleteWmsProviderExecTrans1(
    internal val db: Realm?,
    internal val provider: RlTileProviderModel
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        val layers = transactionRealm.where(RlWMSLayer::class.java).equalTo("provider.id", provider.id).findAll()
        val providers = transactionRealm.where(RlTileProviderModel::class.java).equalTo("id", provider.id).findAll()
        // Both queries run before either delete. Layers are removed first, then the provider rows.
        layers.deleteAllFromRealm()
        providers.deleteAllFromRealm()
    }
}
