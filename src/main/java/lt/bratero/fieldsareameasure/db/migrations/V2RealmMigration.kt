/*
 * Creates the subscription and user classes in the Realm schema, and each user owns a list of
 * subscriptions.
 */
package lt.bratero.fieldsareameasure.db.migrations

import io.realm.DynamicRealm
import io.realm.FieldAttribute

object V2RealmMigration {

    fun migrate(realm: DynamicRealm) {
        val schema = realm.schema

        // This class is created first and kept in a variable because the user class's
        // subscriptionList field needs this schema object.
        val subscriptionModel = schema.create("RlSubscriptionModel")
            .addField("id", Int::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("subscriptionId", String::class.java)
            .addField("service", String::class.java)
            .addField("state", Int::class.java)
            .addField("updatedAt", Long::class.java)
            .addField("expiresAt", Long::class.java)
            .addField("features", String::class.java)

        // Fields typed with Kotlin Int, Long or Boolean map to primitive Java classes and become
        // non-nullable, while the String fields stay nullable.
        schema.create("RlFamUserModel")
            .addField("uniqueId", String::class.java, FieldAttribute.PRIMARY_KEY)
            .addField("userId", Int::class.java)
            .addField("profileId", Int::class.java)
            .addField("isTrail", Boolean::class.java)
            .addField("isSubscribed", Boolean::class.java)
            .addField("trailExpiresAt", Long::class.java)
            .addRealmListField("subscriptionList", subscriptionModel)
            .addField("modifiedAtMills", Long::class.java)
    }
}
