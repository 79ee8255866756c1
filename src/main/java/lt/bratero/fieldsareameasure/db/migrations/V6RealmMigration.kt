/*
 * Replaces every field, distance and POI name that is empty or made only of whitespace with "N/A".
 * Names that are null or contain any other character are left unchanged. For example, "  " becomes
 * "N/A", while " a " stays as it is.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V6RealmMigration {

    fun migrate(realm: DynamicRealm) {

        val distances = realm.where("RlDistanceModel").findAll()
        val fields = realm.where("RlFieldModel").findAll()
        val pois = realm.where("RlPoiModel").findAll()

        for (model in distances) {
            val name: String? = model.getString("name")
            if (name != null && name.trim().isEmpty()) {
                model.setString("name", "N/A")
            }
        }

        for (model in fields) {
            val name: String? = model.getString("name")
            if (name != null && name.trim().isEmpty()) {
                model.setString("name", "N/A")
            }
        }

        for (model in pois) {
            val name: String? = model.getString("name")
            if (name != null && name.trim().isEmpty()) {
                model.setString("name", "N/A")
            }
        }
    }
}
