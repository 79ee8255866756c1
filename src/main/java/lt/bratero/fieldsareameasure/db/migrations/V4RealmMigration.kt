/*
 * Adds an isVisible flag to groups and sets it to true on every existing group, because a new
 * boolean field otherwise starts as false.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V4RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val groupSchema = realm.schema.get("RlGroupModel")

        groupSchema?.addField("isVisible", Boolean::class.java)
        groupSchema?.transform { dynamicObject -> dynamicObject.set("isVisible", true) }
    }
}
