/*
 * Shortens text columns of stored POIs, distances and fields in place: names and uniqueMeasureId
 * to 79 characters, and POI descriptions to 255. Each object's value is read, passed through
 * cutOffTooLongString and written back.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V8RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val fields = realm.where("RlFieldModel").findAll()
        val distances = realm.where("RlDistanceModel").findAll()
        val pois = realm.where("RlPoiModel").findAll()

        for (poi in pois) {
            val name: String? = poi.getString("name")
            val description: String? = poi.getString("description")
            // The value is written back even when it is unchanged, including null.
            poi.setString("name", cutOffTooLongString(name, 79))
            poi.setString("description", cutOffTooLongString(description, 255))
        }

        for (distance in distances) {
            val name: String? = distance.getString("name")
            val uniqueMeasureId: String? = distance.getString("uniqueMeasureId")
            distance.setString("name", cutOffTooLongString(name, 79))
            distance.setString("uniqueMeasureId", cutOffTooLongString(uniqueMeasureId, 79))
        }

        for (field in fields) {
            val name: String? = field.getString("name")
            val uniqueMeasureId: String? = field.getString("uniqueMeasureId")
            field.setString("name", cutOffTooLongString(name, 79))
            field.setString("uniqueMeasureId", cutOffTooLongString(uniqueMeasureId, 79))
        }
    }

    /**
     * Returns null, and any string within the limit, unchanged; otherwise it keeps the first
     * maxLength UTF-16 chars. For example, a 100-char name with maxLength 79 keeps indexes 0 to
     * 78.
     */
    private fun cutOffTooLongString(string: String?, maxLength: Int): String? {
        return if (string == null || string.length <= maxLength) {
            string
        } else string.substring(0, maxLength)
    }
}
