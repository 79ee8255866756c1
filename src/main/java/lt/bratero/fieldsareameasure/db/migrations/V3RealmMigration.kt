/*
 * Passes the name-like text of each stored field, distance, POI and group through
 * StringUtils.cropValidateString. It writes the results back and deletes any object whose name
 * comes back null. Each class is handled by its own schema transform, which runs the lambda once
 * per stored object.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import lt.bratero.fieldsareameasure.utils.StringUtils

object V3RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        // schema.get returns null when the class is not in the schema, and the safe call then
        // skips that class entirely.
        schema.get("RlFieldModel")?.transform { dynamicObject ->
            val name = StringUtils.cropValidateString(dynamicObject.getString("name"), 80)
            val uniqueMeasureId = StringUtils.cropValidateString(dynamicObject.getString("uniqueMeasureId"), 80)
            if (name != null) {
                dynamicObject.setString("name", name)
                // uniqueMeasureId is written even when its own result is null, because only a null
                // name decides deletion.
                dynamicObject.setString("uniqueMeasureId", uniqueMeasureId)
            } else {
                // Removal happens inside the transform, so the object is already gone when later
                // migration steps run.
                dynamicObject.deleteFromRealm()
            }
        }
        schema.get("RlDistanceModel")?.transform { dynamicObject ->
            val name = StringUtils.cropValidateString(dynamicObject.getString("name"), 80)
            val uniqueMeasureId = StringUtils.cropValidateString(dynamicObject.getString("uniqueMeasureId"), 80)
            if (name != null) {
                dynamicObject.setString("name", name)
                dynamicObject.setString("uniqueMeasureId", uniqueMeasureId)
            } else {
                dynamicObject.deleteFromRealm()
            }
        }
        schema.get("RlPoiModel")?.transform { dynamicObject ->
            val name = StringUtils.cropValidateString(dynamicObject.getString("name"), 80)
            // Descriptions are validated with a limit of 255 rather than 80.
            val description = StringUtils.cropValidateString(dynamicObject.getString("description"), 255)
            if (name != null) {
                dynamicObject.setString("name", name)
                dynamicObject.setString("description", description)
            } else {
                dynamicObject.deleteFromRealm()
            }
        }
        schema.get("RlGroupModel")?.transform { dynamicObject ->
            val name = StringUtils.cropValidateString(dynamicObject.getString("name"), 80)
            if (name != null) {
                dynamicObject.setString("name", name)
            } else {
                dynamicObject.deleteFromRealm()
            }
        }
    }
}
