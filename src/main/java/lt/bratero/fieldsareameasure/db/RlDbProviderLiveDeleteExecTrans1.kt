/*
 * Deletes one synchronizable model through the provider, wraps that delete in the synchronizer's
 * begin, success and end bracket, then queues a sync.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface

class RlDbProviderLiveDeleteExecTrans1(
    internal val db: Realm?,
    internal val dbProvider: RlDbProviderLive,
    internal val model: FamSynchronizableModelInterface
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        dbProvider.mFamSynchronizer.beginTransaction()
        try {
            dbProvider.delete(transactionRealm, model)
            // Reached only if delete returns normally. endTransaction below still runs on failure,
            // and the exception then skips enqueueSync.
            dbProvider.mFamSynchronizer.setTransactionSuccess()
        } finally {
            dbProvider.mFamSynchronizer.endTransaction()
        }
        dbProvider.mFamSynchronizer.enqueueSync()
    }
}
