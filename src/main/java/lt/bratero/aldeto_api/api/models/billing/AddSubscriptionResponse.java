/*
 * Holds the parsed reply to an add-subscription request, split into the subscriptions that were
 * stored and the errors, whose shape is left untyped.
 */
package lt.bratero.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddSubscriptionResponse {

    /**
     * Starts as an empty list, so a reply without this key still gives an empty list rather than
     * null.
     */
    @SerializedName("successful")
    @Expose
    private List<SubscriptionModel> successful = new ArrayList<SubscriptionModel>();
    /**
     * Typed as Object because each entry is whatever JSON the server sends; Gson turns such values
     * into maps, lists, strings, numbers or booleans.
     */
    @SerializedName("errors")
    @Expose
    private List<Object> errors = new ArrayList<Object>();

    public List<Object> getErrors() {
        return errors;
    }

    public List<SubscriptionModel> getSuccessful() {
        return successful;
    }

    public void setErrors(List<Object> errors) {
        this.errors = errors;
    }

    public void setSuccessful(List<SubscriptionModel> successful) {
        this.successful = successful;
    }
}
