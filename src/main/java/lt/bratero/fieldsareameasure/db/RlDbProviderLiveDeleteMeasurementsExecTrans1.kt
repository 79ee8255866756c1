/*
 * Deletes a list of measurements inside one synchronizer bracket. Synchronizable items go through
 * the provider's delete, and the rest are resolved to managed copies and removed directly. Success
 * is set only after every item is handled. An empty list just opens and closes the bracket with
 * success.
 */
package lt.bratero.fieldsareameasure.db

import io.realm.Realm
import io.realm.RealmObject
import lt.bratero.fieldsareameasure.db.realm.model.FamSynchronizableModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface

class RlDbProviderLiveDeleteMeasurementsExecTrans1(
    internal val db: Realm?,
    internal val dbProvider: RlDbProviderLive,
    internal val modelList: List<MeasurementModelInterface>
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val transactionRealm = db!!
        dbProvider.mFamSynchronizer.beginTransaction()
        try {
            for (measurement in modelList) {
                if (measurement is FamSynchronizableModelInterface) {
                    dbProvider.delete(transactionRealm, measurement)
                    continue
                }
                // Models that are not synchronized are removed directly through their managed copy
                val managed = dbProvider.getManaged(measurement, transactionRealm)
                // A null managed copy throws here and stops the loop, and the finally block then
                // ends the bracket without success being set.
                RealmObject.deleteFromRealm(managed!!.realmModel)
            }
            dbProvider.mFamSynchronizer.setTransactionSuccess()
        } finally {
            dbProvider.mFamSynchronizer.endTransaction()
        }
    }
}
