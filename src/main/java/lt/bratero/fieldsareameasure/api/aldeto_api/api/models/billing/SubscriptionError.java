package lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one failed subscription entry, pairing an error message with the subscription it
 * concerns.
 */
public class SubscriptionError {

    @Expose
    @SerializedName("message")
    String message;
    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a string,
     * number or map; callers must check its runtime type before use.
     */
    @Expose
    @SerializedName("subscription")
    Object subscriptionId;

    public SubscriptionError(String message, Object subscriptionId) {
        this.message = message;
        this.subscriptionId = subscriptionId;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Object subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

}
