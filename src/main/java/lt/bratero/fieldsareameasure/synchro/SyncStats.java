/*
 * Keeps two counters, a subscription-ended warning count and a sync count, in the app's shared
 * preferences through Preferences.getSp(). Each getter returns 0 while its key is absent.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.content.SharedPreferences;

import lt.bratero.fieldsareameasure.utils.Preferences;

public class SyncStats {

    private static final String SP_KEY_SUBSCRIPTION_ENDED_WARN_COUNT = "SP_KEY_SUBSCRIPTION_ENDED_WARN_COUNT";
    private static final String SP_KEY_SYNC_COUNT = "SP_KEY_SYNC_COUNT";

    public static int getWarnCount() {
        return Preferences.getSp().getInt(SP_KEY_SUBSCRIPTION_ENDED_WARN_COUNT, 0);
    }

    public static void setWarnCount(int count) {
        // commit writes synchronously, so the value is stored before the call returns.
        Preferences.getSp().edit().putInt(SP_KEY_SUBSCRIPTION_ENDED_WARN_COUNT, count).commit();
    }

    public static int getSyncCount() {
        return Preferences.getSp().getInt(SP_KEY_SYNC_COUNT, 0);
    }

    public static void setSyncCount(int count) {
        Preferences.getSp().edit().putInt(SP_KEY_SYNC_COUNT, count).commit();
    }

    /**
     * Removes both keys in one edit, after which both getters return 0 again.
     */
    public static void clear() {
        SharedPreferences.Editor e = Preferences.getSp().edit();
        e.remove(SP_KEY_SUBSCRIPTION_ENDED_WARN_COUNT);
        e.remove(SP_KEY_SYNC_COUNT);
        e.commit();
    }

    public static int getUnsyncedChanges() {
        return 0;
    }

}
