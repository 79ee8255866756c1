/*
 * Builds the JSON body for the add-subscription POST: a service name plus a nested data object
 * holding the purchase token, product id and package name.
 */
package lt.bratero.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import lt.bratero.fieldsareameasure.api.api.models.billing.SubscriptionData;

public class AddSubscriptionRequest {
    @SerializedName("service")
    @Expose
    String service;
    @SerializedName("data")
    @Expose
    SubscriptionData data;

    /**
     * The three strings after service are passed on to SubscriptionData in the order given.
     */
    public AddSubscriptionRequest(String service, String purchaseToken, String productId, String packageName) {
        this.service = service;
        this.data = new SubscriptionData(purchaseToken, productId, packageName);
    }
}
