/*
 * Holds the body of a subscription request: a service string plus a nested data object built from
 * the order, package and product identifiers passed to the constructor.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionData;

public class AddSubscriptionRequest {
    @Expose
    @SerializedName("service")
    String service;

    @Expose
    @SerializedName("data")
    SubscriptionData data;

    public AddSubscriptionRequest(String service, String orderId, String packageName, String productId) {
        this.service = service;
        this.data = new SubscriptionData(orderId, packageName, productId);
    }
}
