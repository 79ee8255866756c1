/*
 * Stores one String under key in the preferences file chosen by getSharedPrefs.
 */
package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MagicStringPreference extends MagicPreference<String> {

    public MagicStringPreference(String set, String key, String defValue) {
        super(set, key, defValue);
    }

    @Override
    public String get(Context ctx) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        // A missing key returns drawback unchanged, so null is returned when the default is null.
        return prefs.getString(key, drawback);
    }

    @Override
    public void set(Context ctx, String value) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        prefs.edit().putString(key, value).apply();
    }
}
