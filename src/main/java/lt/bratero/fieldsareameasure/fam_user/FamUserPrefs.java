/*
 * Holds a Context and three preference key names for subscription state, the subscription warning
 * count and the last known account type. The context is protected so subclasses can reach it.
 */
package lt.bratero.fieldsareameasure.fam_user;

import android.content.Context;

public class FamUserPrefs {

    public static final String IS_SUBSCRIPTION_ACTIVE = "is_subscription_active";
    public static final String SUBSCRIPTION_WARNED_COUNT = "sub_warn_count";
    public static final String LAST_KNOWN_ACCOUNT_TYPE = "last_known_type";
    protected Context context;

    public FamUserPrefs(Context context) {
        this.context = context;
    }

}
