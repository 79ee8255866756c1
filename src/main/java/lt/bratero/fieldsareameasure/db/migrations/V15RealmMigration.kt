/*
 * Adds two new classes to the Realm schema: a tile provider, and a WMS layer that links to one
 * provider. Every scalar field is marked REQUIRED, so code that writes these objects must supply
 * non-null values. Each class is keyed by a String id.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object V15RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        //****** TILE PROVIDER
        val tileProviderObject = schema.create("RlTileProviderModel")
        // The provider class is built before the layer because the layer's provider link needs its
        // schema object.
        tileProviderObject.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        tileProviderObject.addField("title", String::class.java, FieldAttribute.REQUIRED)
        tileProviderObject.addField("url", String::class.java, FieldAttribute.REQUIRED)
        tileProviderObject.addField("type", String::class.java, FieldAttribute.REQUIRED)
        tileProviderObject.addField("alpha", Float::class.java, FieldAttribute.REQUIRED)
        tileProviderObject.addField("fileCache", String::class.java, FieldAttribute.REQUIRED)
        tileProviderObject.addField("visible", Boolean::class.java, FieldAttribute.REQUIRED)

        //****** TILE PROVIDER END

        //****** WMS LAYER
        val wmsLayerObject = schema.create("RlWMSLayer")
        wmsLayerObject.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
        // A link field added this way is nullable, so a layer can exist without a provider.
        wmsLayerObject.addRealmObjectField("provider", tileProviderObject)
        wmsLayerObject.addField("visible", Boolean::class.java, FieldAttribute.REQUIRED)
        wmsLayerObject.addField("alpha", Float::class.java, FieldAttribute.REQUIRED)
        // Only key carries an index, which speeds up queries that filter layers by it.
        wmsLayerObject.addField("key", String::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        wmsLayerObject.addField("title", String::class.java, FieldAttribute.REQUIRED)
        wmsLayerObject.addField("imageFormat", String::class.java, FieldAttribute.REQUIRED)
        wmsLayerObject.addField("crs", String::class.java, FieldAttribute.REQUIRED)

        //****** WMS LAYER END

    }
}
