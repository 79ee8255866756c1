/*
 * Reads and writes one Boolean under key, in the named preferences file or the default one, as
 * chosen by getSharedPrefs.
 */
package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MagicBooleanPreference extends MagicPreference<Boolean> {

    public MagicBooleanPreference(String set, String key, Boolean defValue) {
        super(set, key, defValue);
    }

    @Override
    public Boolean get(Context ctx) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        // A missing key yields drawback, which is unboxed and so must not be null.
        return prefs.getBoolean(key, drawback);
    }

    @Override
    public void set(Context ctx, Boolean value) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        prefs.edit().putBoolean(key, value).apply();
    }
}
