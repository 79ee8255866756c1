/*
 * Updates one stored tile provider, chosen by id, setting its visible flag and alpha from the
 * constructor's values inside a Realm write.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel

class RlDbProviderLiveChangeProviderVisibilityExecTrans1(
    internal val db: Realm?,
    internal val key: String,
    internal val currentlySelected: Boolean,
    internal val transparency: Float
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        // findFirst yields null when no id matches, and both null checks then skip the writes.
        val provider = transactionRealm.where(RlTileProviderModel::class.java).equalTo("id", key).findFirst()
        if (provider != null) {
            provider.visible = currentlySelected
        }
        if (provider != null) {
            provider.alpha = transparency
        }
    }
}
