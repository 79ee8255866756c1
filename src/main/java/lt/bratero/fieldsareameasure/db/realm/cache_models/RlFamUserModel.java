package lt.bratero.fieldsareameasure.db.realm.cache_models;

import android.content.Context;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lt.bratero.fieldsareameasure.R;

/**
 * The signed-in user's account and subscription state as last read from the server, kept in
 * Realm. The profile id is the key (as text), so saving the same profile again replaces its row.
 * The field names are the ones the V2 migration created.
 */
public class RlFamUserModel extends RealmObject {

    @PrimaryKey
    private String uniqueId;
    private int userId;
    private int profileId;
    private boolean isTrail;
    private boolean isSubscribed;
    private long trailExpiresAt;
    private RealmList<RlSubscriptionModel> subscriptionList = new RealmList<>();
    private long modifiedAtMills;

    public RlFamUserModel() {
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
        this.uniqueId = String.valueOf(profileId);
    }

    public boolean isTrail() {
        return isTrail;
    }

    public void setTrail(boolean trail) {
        isTrail = trail;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public long getTrailExpiresAt() {
        return trailExpiresAt;
    }

    public void setTrailExpiresAt(long trailExpiresAt) {
        this.trailExpiresAt = trailExpiresAt;
    }

    public RealmList<RlSubscriptionModel> getSubscriptionList() {
        return subscriptionList;
    }

    public void setSubscriptionList(RealmList<RlSubscriptionModel> subscriptionList) {
        this.subscriptionList = subscriptionList;
    }

    public long getModifiedAtMills() {
        return modifiedAtMills;
    }

    public void setModifiedAtMills(long modifiedAtMills) {
        this.modifiedAtMills = modifiedAtMills;
    }

    /**
     * The account type shown to the user: trial, subscribed or basic.
     */
    public static String getTypeString(RlFamUserModel user, Context context) {
        if (user.isTrail()) {
            return context.getString(R.string.account_type_trial);
        }
        if (user.isSubscribed()) {
            return context.getString(R.string.account_type_subscribed);
        }
        return context.getString(R.string.basic);
    }
}
