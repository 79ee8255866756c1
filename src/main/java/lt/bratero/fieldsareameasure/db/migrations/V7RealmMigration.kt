/*
 * Deletes all stored search objects and leaves the schema unchanged.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V7RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val deleteRows = realm.where("RlSearchModel").findAll()
        deleteRows.deleteAllFromRealm()
    }
}
