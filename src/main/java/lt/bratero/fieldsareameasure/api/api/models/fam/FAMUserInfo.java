/*
 * Gson model of the user-info reply: two ids, the subscription and trial flags, and the trial
 * expiry value. Every field is boxed, so a key missing from the JSON reads back as null rather
 * than false or 0. Callers must null-check before unboxing, or they get a NullPointerException.
 * Gson fills the fields directly, so the setters are needed only when code builds or edits an
 * instance itself.
 */
package lt.bratero.fieldsareameasure.api.api.models.fam;

import com.google.gson.annotations.SerializedName;

public class FAMUserInfo {

    @SerializedName("profileId")
    private Integer profileId;

    @SerializedName("isSubscribed")
    private Boolean isSubscribed;

    @SerializedName("trialExpiresAt")
    private Long trialExpiresAt;

    @SerializedName("isTrial")
    private Boolean isTrial;

    @SerializedName("id")
    private Integer id;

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
