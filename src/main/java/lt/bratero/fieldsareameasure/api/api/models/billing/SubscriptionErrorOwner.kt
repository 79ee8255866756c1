/*
 * Gson model for an owner block with object count, integer subscription state, Long expiry,
 * provider names and masked email; each field defaults to null when its key is absent.
 */
package lt.bratero.fieldsareameasure.api.api.models.billing

import com.google.gson.annotations.SerializedName as JsonName

data class SubscriptionErrorOwner(
    @JsonName(value = "objectCount") val objectCount: Int? = null,
    @JsonName(value = "subscriptionState") val subscriptionState: Int? = null,
    @JsonName(value = "expiresAt") val expiresAt: Long? = null,
    @JsonName(value = "providers") val providers: List<String>? = null,
    @JsonName(value = "maskedEmail") val maskedEmail: String? = null,
)
