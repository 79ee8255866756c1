package lt.bratero.fieldsareameasure.api.api.models.billing;

import com.google.gson.annotations.SerializedName;

/**
 * The purchase that AddSubscriptionRequest sends under "data": the app's package, the
 * subscription's product id and the store's purchase token, in the order the callers pass them.
 */
public class SubscriptionData {
    @SerializedName("packageName")
    String packageName;

    @SerializedName("subscriptionId")
    String subscriptionId;

    @SerializedName("token")
    String token;

    public SubscriptionData(String packageName, String subscriptionId, String token) {
        this.packageName = packageName;
        this.subscriptionId = subscriptionId;
        this.token = token;
    }
}
