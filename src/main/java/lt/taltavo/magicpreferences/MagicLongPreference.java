/*
 * Stores one Long under key in the preferences file chosen by getSharedPrefs, falling back to
 * drawback when absent.
 */
package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MagicLongPreference extends MagicPreference<Long> {

    public MagicLongPreference(String set, String key, Long defValue) {
        super(set, key, defValue);
    }

    @Override
    public Long get(Context ctx) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        // Throws ClassCastException if the key holds a value of another type.
        return prefs.getLong(key, drawback);
    }

    @Override
    public void set(Context ctx, Long value) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        prefs.edit().putLong(key, value).apply();
    }
}
