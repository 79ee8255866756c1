/*
 * Gson model of one subscription entry as returned by the billing GET endpoints, with plain
 * getters and setters and a toString that lists every field.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionModel {
    @Expose
    @SerializedName("expiresAt")
    private long expiresAt;
    /**
     * Starts as an empty list, so a reply without this key yields an empty list, while an explicit
     * JSON null replaces it with null.
     */
    @Expose
    @SerializedName("features")
    private List<String> features = new ArrayList<>();
    /**
     * Primitive fields default to 0 when the key is absent, so a real 0 cannot be told apart from
     * a missing value.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("service")
    private String service;
    @Expose
    @SerializedName("state")
    private int state;
    @Expose
    @SerializedName("subscriptionId")
    private String subscriptionId;
    @Expose
    @SerializedName("updatedAt")
    private long updatedAt;

    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this model.
     */
    public List<String> getFeatures() {
        return features;
    }

    public int getId() {
        return id;
    }

    public String getService() {
        return service;
    }

    public int getState() {
        return state;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Keeps the given reference as is, which may be null.
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "SubscriptionModel{" +
                "id=" + id +
                ", subscriptionId='" + subscriptionId + '\'' +
                ", service='" + service + '\'' +
                ", state=" + state +
                ", updatedAt=" + updatedAt +
                ", expiresAt=" + expiresAt +
                ", features=" + features +
                '}';
    }
}
