/*
 * Converts billing subscription models from the API into Realm cache objects, copying each field
 * and flattening the feature list into one comma-joined string. The collection overload applies
 * the single-model conversion to every element.
 */
package lt.bratero.fieldsareameasure.db.realm.cache_models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel

open class RlSubscriptionModel : RealmObject() {

    /**
     * Copied straight from the API model's id, so two models with the same id map to objects with
     * the same primary key.
     */
    @PrimaryKey
    var id: Int = 0
    var subscriptionId: String? = null
    var service: String? = null
    var state: Int = 0

    /**
     * Subscription last update date
     */
    var updatedAt: Long = 0L

    /**
     * Subscription expire date
     */
    var expiresAt: Long = 0L

    /**
     * Features separated by ','
     */
    var features: String? = null

    companion object {

        fun parse(model: SubscriptionModel): RlSubscriptionModel = RlSubscriptionModel().also { m ->
            m.id = model.id
            m.subscriptionId = model.subscriptionId
            m.service = model.service
            m.state = model.state
            m.updatedAt = model.updatedAt
            m.expiresAt = model.expiresAt
            // For example, features ["a", "b"] are stored as "a,b".
            m.features = model.features.joinToString(",")
        }

        fun parse(modelList: Collection<SubscriptionModel>): Collection<RlSubscriptionModel> {
            // map keeps the input's iteration order and returns a List.
            return modelList.map { parse(it) }
        }
    }

}
