package lt.bratero.fieldsareameasure.api.aldeto_api.api.models.fam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a user's account status: the user and profile identifiers, whether a trial or a
 * subscription is active, and when the trial ends.
 */
public class FAMUserInfo {

    /**
     * All fields use boxed types, so a key missing from the reply stays null instead of defaulting
     * to 0 or false, and callers must null-check before unboxing.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("profileId")
    private Integer profileId;
    @Expose
    @SerializedName("isTrial")
    private Boolean isTrial;
    @Expose
    @SerializedName("isSubscribed")
    private Boolean isSubscribed;
    /**
     * Kept as a raw number; nothing here converts it to a date or compares it with the current
     * time.
     */
    @Expose
    @SerializedName("trialExpiresAt")
    private Long trialExpiresAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public Boolean getIsTrial() {
        return isTrial;
    }

    public void setIsTrial(Boolean isTrial) {
        this.isTrial = isTrial;
    }

    public Boolean getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public Long getTrialExpiresAt() {
        return trialExpiresAt;
    }

    public void setTrialExpiresAt(Long trialExpiresAt) {
        this.trialExpiresAt = trialExpiresAt;
    }

}
