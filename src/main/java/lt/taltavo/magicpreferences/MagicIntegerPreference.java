/*
 * Stores one Integer under key in the preferences file chosen by getSharedPrefs, falling back to
 * drawback when absent.
 */
package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

public class MagicIntegerPreference extends MagicPreference<Integer> {

    public MagicIntegerPreference(String set, String key, Integer defValue) {
        super(set, key, defValue);
    }

    @Override
    public Integer get(Context ctx) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        return prefs.getInt(key, drawback);
    }

    @Override
    public void set(Context ctx, Integer value) {
        SharedPreferences prefs = getSharedPrefs(ctx);
        // value is unboxed for putInt, so null is not accepted.
        prefs.edit().putInt(key, value).apply();
    }
}
