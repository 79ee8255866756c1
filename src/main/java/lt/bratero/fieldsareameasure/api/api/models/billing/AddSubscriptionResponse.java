/*
 * Gson body of the add-subscription reply, splitting the results into accepted subscriptions and
 * SubscriptionError entries for those that failed.
 */
package lt.bratero.fieldsareameasure.api.api.models.billing;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing.SubscriptionModel;

public class AddSubscriptionResponse {

    @SerializedName("successful")
    private List<SubscriptionModel> successful;

    @SerializedName("errors")
    private List<SubscriptionError> errors;

    public List<SubscriptionError> getErrors() {
        return errors;
    }

    public List<SubscriptionModel> getSuccessful() {
        return successful;
    }

    /**
     * Both lists start empty, so a key missing from the JSON reads back as an empty list. An
     * explicit JSON null still overwrites the field with null.
     */
    public AddSubscriptionResponse() {
        errors = new ArrayList<>();
        successful = new ArrayList<>();
    }

    public void setErrors(List<SubscriptionError> errors) {
        this.errors = errors;
    }

    public void setSuccessful(List<SubscriptionModel> successful) {
        this.successful = successful;
    }
}
