/*
 * Gson model for the result of adding subscriptions, splitting the reply into accepted
 * subscription models and errors.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddSubscriptionResponse {

    /**
     * Both lists start empty, so they stay empty rather than null unless the reply carries these
     * keys or a setter replaces them.
     */
    @Expose
    @SerializedName("successful")
    private List<SubscriptionModel> successful = new ArrayList<>();
    @SerializedName("errors")
    @Expose
    private List<SubscriptionError> errors = new ArrayList<>();

    public List<SubscriptionModel> getSuccessful() {
        return successful;
    }

    public void setSuccessful(List<SubscriptionModel> successful) {
        this.successful = successful;
    }

    public List<SubscriptionError> getErrors() {
        return errors;
    }

    public void setErrors(List<SubscriptionError> errors) {
        this.errors = errors;
    }


}
