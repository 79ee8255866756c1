/*
 * Stores one Float under key in the preferences file chosen by getSharedPrefs; get returns
 * drawback when the key is absent.
 */
package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MagicFloatPreference extends MagicPreference<Float> {

    public MagicFloatPreference(String set, String key, Float defValue) {
        super(set, key, defValue);
    }

    @Override
    public Float get(Context ctx) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        return prefs.getFloat(key, drawback);
    }

    @Override
    public void set(Context ctx, Float value) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putFloat(key, value).apply();
    }
}
