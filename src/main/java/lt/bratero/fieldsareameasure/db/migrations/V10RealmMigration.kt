/*
 * Removes field and distance rows whose WKT coordinates are null or an empty geometry. Their
 * pending create, update and remove actions are also dropped from the synchronization database, so
 * none of those actions remain queued for them. It runs on a DynamicRealm, so models and columns
 * are addressed by string names.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import lt.aldeto.libraries.synchronization.database.SynchronizationDatabase

object V10RealmMigration {
    fun migrate(realm: DynamicRealm, synchronizationDatabase: SynchronizationDatabase) {

        val fields = realm.where("RlFieldModel").findAll();
        val distances = realm.where("RlDistanceModel").findAll();

        fields.forEach {
            val fieldCoordinates = it.getString("coordinates")

            // equals with ignoreCase true, so "polygon empty" also matches. Sync actions are
            // removed before deleteFromRealm because rlUniqueId can no longer be read from a
            // deleted object.
            if (fieldCoordinates == null || fieldCoordinates.equals("POLYGON EMPTY", true)) {
                // remove from sync
                synchronizationDatabase.removeAction("fields", "create", it.getString("rlUniqueId"))
                synchronizationDatabase.removeAction("fields", "update", it.getString("rlUniqueId"))
                synchronizationDatabase.removeAction("fields", "remove", it.getString("rlUniqueId"))

                // delete from realm
                it.deleteFromRealm()
            }
        }

        // Distances use the "distance" sync table and the "LINESTRING EMPTY" marker, where fields
        // use "fields" and "POLYGON EMPTY".
        distances.forEach {
            val fieldCoordinates = it.getString("coordinates")

            if (fieldCoordinates == null || fieldCoordinates.equals("LINESTRING EMPTY", true)) {
                // remove from sync
                synchronizationDatabase.removeAction("distance", "create", it.getString("rlUniqueId"))
                synchronizationDatabase.removeAction("distance", "update", it.getString("rlUniqueId"))
                synchronizationDatabase.removeAction("distance", "remove", it.getString("rlUniqueId"))

                // delete from realm
                it.deleteFromRealm()
            }
        }

    }
}
