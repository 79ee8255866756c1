/*
 * Gson model of one failed subscription in an add-subscription reply: a message and code plus
 * nested current and owner details. The subscription key is held as Object, so Gson fills it with
 * whatever it parses, such as a String, a Double for any number, or a Map.
 */
package lt.bratero.fieldsareameasure.api.api.models.billing;

import com.google.gson.annotations.SerializedName;

public class SubscriptionError {
    @SerializedName("message")
    String message;

    @SerializedName("current")
    SubscriptionErrorCurrent current;

    @SerializedName("code")
    String code;

    @SerializedName("owner")
    SubscriptionErrorOwner owner;

    @SerializedName("subscription")
    Object subscriptionId;

    /**
     * Lets code build an error locally with only the message and subscription set, leaving code,
     * current and owner null.
     */
    public SubscriptionError(String message, Object subscriptionId) {
        this.message = message;
        this.subscriptionId = subscriptionId;
    }

    public String getCode() {
        return code;
    }

    public SubscriptionErrorCurrent getCurrent() {
        return current;
    }

    public String getMessage() {
        return message;
    }

    public SubscriptionErrorOwner getOwner() {
        return owner;
    }

    public Object getSubscriptionId() {
        return subscriptionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubscriptionId(Object subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
