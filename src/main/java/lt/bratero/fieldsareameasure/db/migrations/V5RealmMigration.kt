/*
 * Adds photo classes for POIs, fields and distances, each with the same five columns plus a link
 * back to its parent object. The parent classes must already exist. Each link is built from
 * schema.get(...)!!, which throws a NullPointerException if the class is missing.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object V5RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        val poiPhotoModel = schema.create("RlPoiPhotoModel")
        // rlLocalId is the primary key and, as a primitive long, cannot be null.
        poiPhotoModel.addField("rlLocalId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        poiPhotoModel.addField("rlRemoteId", Long::class.java, null)
        // rlUniqueId is the only String column marked REQUIRED, while description and uri remain
        // nullable.
        poiPhotoModel.addField("rlUniqueId", String::class.java, FieldAttribute.REQUIRED)
        poiPhotoModel.addField("description", String::class.java, null)
        poiPhotoModel.addField("uri", String::class.java, null)
        // The link points from photo to POI, so a POI does not list its photos through this field.
        poiPhotoModel.addRealmObjectField("poi", schema.get("RlPoiModel")!!)

        val fieldPhotoModel = schema.create("RlFieldPhotoModel")
        fieldPhotoModel.addField("rlLocalId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        fieldPhotoModel.addField("rlRemoteId", Long::class.java, null)
        fieldPhotoModel.addField("rlUniqueId", String::class.java, FieldAttribute.REQUIRED)
        fieldPhotoModel.addField("description", String::class.java, null)
        fieldPhotoModel.addField("uri", String::class.java, null)
        fieldPhotoModel.addRealmObjectField("field", schema.get("RlFieldModel")!!)

        val distancePhotoModel = schema.create("RlDistancePhotoModel")
        distancePhotoModel.addField("rlLocalId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        distancePhotoModel.addField("rlRemoteId", Long::class.java, null)
        distancePhotoModel.addField("rlUniqueId", String::class.java, FieldAttribute.REQUIRED)
        distancePhotoModel.addField("description", String::class.java, null)
        distancePhotoModel.addField("uri", String::class.java, null)
        distancePhotoModel.addRealmObjectField("distance", schema.get("RlDistanceModel")!!)
    }
}
