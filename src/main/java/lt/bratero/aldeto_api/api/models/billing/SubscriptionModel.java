/*
 * Maps one subscription record from the billing API, as returned by the subscription list and in
 * the successful part of an add-subscription reply. Gson fills the fields by their serialized
 * names. The setters let code build or adjust instances, and toString prints every field for
 * logging.
 */
package lt.bratero.aldeto_api.api.models.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionModel {
    /**
     * Primitive int, so a reply missing this key leaves 0, and callers cannot tell an absent id
     * from a real zero.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("subscriptionId")
    @Expose
    private String subscriptionId;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * Numeric state code passed through as the server sends it; nothing in this class interprets
     * it.
     */
    @SerializedName("state")
    @Expose
    private int state;
    /**
     * Both timestamps are primitive longs, so a missing key reads as 0 rather than null.
     */
    @SerializedName("updatedAt")
    @Expose
    private long updatedAt;
    @SerializedName("expiresAt")
    @Expose
    private long expiresAt;
    /**
     * Starts as an empty list, so a record without features gives an empty list instead of null.
     */
    @SerializedName("features")
    @Expose
    private List<String> features = new ArrayList<String>();

    public long getExpiresAt() {
        return expiresAt;
    }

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

    /**
     * subscriptionId and service are printed inside quotes, so a null prints as 'null' and an
     * empty string as ''.
     */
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
