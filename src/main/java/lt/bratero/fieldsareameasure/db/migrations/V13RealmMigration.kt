/*
 * Creates two new model classes: a note that can link to a field, distance or POI, and a note
 * photo that links to a note. RlNoteModel must be created first, because the photo's link field
 * needs its schema. The !! lookups throw if a linked model class is absent.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object V13RealmMigration {
    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        val noteSchema = schema.create("RlNoteModel")
        // rlLocalId is the primary key. rlUniqueId is required, and content stays a nullable
        // string.
        noteSchema.addField("rlLocalId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        noteSchema.addField("rlRemoteId", Long::class.java)
        noteSchema.addField("rlUniqueId", String::class.java, FieldAttribute.REQUIRED)
        noteSchema.addField("content", String::class.java)
        noteSchema.addRealmObjectField("field", schema["RlFieldModel"]!!)
        noteSchema.addRealmObjectField("distance", schema["RlDistanceModel"]!!)
        noteSchema.addRealmObjectField("poi", schema["RlPoiModel"]!!)
        // Long::class.java gives a non-null column, so setRequired false makes creationDate
        // nullable, like the columns added in V12.
        noteSchema.addField("creationDate", Long::class.java).setRequired("creationDate", false)

        val notePhotoSchema = schema.create("RlNotePhotoModel")
        notePhotoSchema.addField("rlLocalId", Long::class.java, FieldAttribute.PRIMARY_KEY)
        notePhotoSchema.addField("rlRemoteId", Long::class.java)
        notePhotoSchema.addField("rlUniqueId", String::class.java, FieldAttribute.REQUIRED)
        notePhotoSchema.addField("description", String::class.java)
        notePhotoSchema.addField("uri", String::class.java)
        notePhotoSchema.addRealmObjectField("note", schema["RlNoteModel"]!!)
        notePhotoSchema.addField("creationDate", Long::class.java).setRequired("creationDate", false)
    }
}
