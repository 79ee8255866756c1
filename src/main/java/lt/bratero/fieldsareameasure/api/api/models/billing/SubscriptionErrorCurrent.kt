/*
 * Gson model holding a single nullable object count, read from the "objectCount" key.
 */
package lt.bratero.fieldsareameasure.api.api.models.billing

import com.google.gson.annotations.SerializedName as JsonName

data class SubscriptionErrorCurrent(
    @JsonName(value = "objectCount") val objectCount: Int? = null,
)
