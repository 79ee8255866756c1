/*
 * Sets the name of each stored field, distance and POI to "N/A" when it is an empty or
 * whitespace-only string, and leaves null and non-blank names untouched.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V9RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val fields = realm.where("RlFieldModel").findAll()
        val distances = realm.where("RlDistanceModel").findAll()
        val pois = realm.where("RlPoiModel").findAll()

        for (model in fields) {
            val name: String? = model.getString("name")
            // trim() strips whitespace from both ends first, so a name of three spaces counts as
            // empty.
            if (name != null && name.trim().isEmpty()) {
                model.setString("name", "N/A")
            }
        }

        for (model in distances) {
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
