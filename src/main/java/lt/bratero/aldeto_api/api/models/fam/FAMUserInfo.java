/*
 * Maps the /user-info reply: account and profile ids, trial and subscription flags, and the trial
 * expiry. Every field is a boxed type, so any key missing from the JSON stays null. A caller that
 * unboxes getIsTrial or getIsSubscribed into a boolean then gets a NullPointerException. In
 * contrast with SubscriptionModel, which uses primitives, absence here stays visible as null.
 */
package lt.bratero.aldeto_api.api.models.fam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FAMUserInfo {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("isTrial")
    @Expose
    private Boolean isTrial;
    @SerializedName("trialExpiresAt")
    @Expose
    private Long trialExpiresAt;
    @SerializedName("isSubscribed")
    @Expose
    private Boolean isSubscribed;
    @SerializedName("profileId")
    @Expose
    private Integer profileId;

    public Integer getId() {
        return id;
    }

    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    public Boolean getIsTrial() {
        return isTrial;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public Long getTrialExpiresAt() {
        return trialExpiresAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public void setIsTrial(Boolean isTrial) {
        this.isTrial = isTrial;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public void setTrialExpiresAt(Long trialExpiresAt) {
        this.trialExpiresAt = trialExpiresAt;
    }
}
