/*
 * Adds a nullable creationDate Long to the distance, field, group and POI models and to their
 * photo models, then stamps each existing row with the current time in milliseconds. Each schema
 * is reached through ?., so a class that is absent from the file is skipped. currentTimeMillis is
 * read per row inside transform, so rows migrated in one run can carry slightly different
 * timestamps.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm

object V12RealmMigration {
    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema
        val distanceSchema = schema.get("RlDistanceModel")
        val distancePhotoModel = schema.get("RlDistancePhotoModel")
        val fieldSchema = schema.get("RlFieldModel")
        val fieldPhotoSchema = schema.get("RlFieldPhotoModel")
        val groupSchema = schema.get("RlGroupModel")
        val poiSchema = schema.get("RlPoiModel")
        val poiPhotoSchema = schema.get("RlPoiPhotoModel")

        // Long::class.java maps to a non-null primitive column, so setNullable true is needed for
        // creationDate to accept nulls later. transform then runs its block once per existing
        // object.
        distanceSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        distancePhotoModel?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        fieldSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        fieldPhotoSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        groupSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        poiSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
        poiPhotoSchema?.addField("creationDate", Long::class.java)?.setNullable("creationDate", true)?.transform {
            it.set("creationDate", System.currentTimeMillis())
        }
    }
}
