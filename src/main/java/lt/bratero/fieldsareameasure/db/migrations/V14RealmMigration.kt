/*
 * Queues a "create" synchronization action for every stored field, distance and POI object whose
 * rlRemoteId is zero or negative, but only while accountStore holds a session. The three classes
 * are scanned in turn through the dynamic Realm, and each matching object is passed to
 * synchronizationDatabase.addAction.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import lt.aldeto.libraries.account_sdk.account.AccountStore
import lt.aldeto.libraries.synchronization.database.ModelAction
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase

object V14RealmMigration {

    fun migrate(realm: DynamicRealm, accountStore: AccountStore, synchronizationDatabase: SynchronizationDatabase) {

        // With a null session nothing is queued, and the stored data is left untouched.
        if (accountStore.session != null) {

            val fields = realm.where("RlFieldModel").findAll()

            for (model in fields) {
                if (model.getLong("rlRemoteId") <= 0L) {

                    // The action carries the object's own rlRemoteId and rlUniqueId. Its timestamp
                    // is read once per object, so entries from one run can differ.
                    synchronizationDatabase.addAction(ModelAction(0L, "fields", System.currentTimeMillis(), "create", model.getLong("rlRemoteId"), "", model.getString("rlUniqueId")))
                }
            }

            val distances = realm.where("RlDistanceModel").findAll()

            for (model in distances) {
                if (model.getLong("rlRemoteId") <= 0L) {

                    synchronizationDatabase.addAction(ModelAction(0L, "distance", System.currentTimeMillis(), "create", model.getLong("rlRemoteId"), "", model.getString("rlUniqueId")))
                }
            }
            val pois = realm.where("RlPoiModel").findAll()

            for (model in pois) {
                if (model.getLong("rlRemoteId") <= 0L) {
                    synchronizationDatabase.addAction(ModelAction(0L, "poi", System.currentTimeMillis(), "create", model.getLong("rlRemoteId"), "", model.getString("rlUniqueId")))
                }
            }
        }
    }
}
