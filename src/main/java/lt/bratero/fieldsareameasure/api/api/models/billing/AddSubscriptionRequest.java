/*
 * Gson request body for adding a subscription: a service name plus a nested data object built from
 * the subscription id, token and date, serialized under the keys service and data.
 */
package lt.bratero.fieldsareameasure.api.api.models.billing;

import com.google.gson.annotations.SerializedName;

public class AddSubscriptionRequest {
    @SerializedName("service")
    String service;

    @SerializedName("data")
    SubscriptionData data;

    public AddSubscriptionRequest(String service, String subId, String token, String date) {
        this.service = service;
        this.data = new SubscriptionData(subId, token, date);
    }
}
