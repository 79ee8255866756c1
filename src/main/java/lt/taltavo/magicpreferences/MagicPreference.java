package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Abstract class that needs to be used as parent for implementing different kinds of SharedPreferences
 *
 */
public abstract class MagicPreference<T> {
    /**
     * @param ctx context
     * @return current used value of specified preference
     */
    public abstract T get(Context ctx);

    /**
     *
     * @param ctx context
     * @param value to be stored
     */
    public abstract void set(Context ctx, T value);

    /**
     * Value returned by get when the key has nothing stored.
     */
    protected T drawback;
    protected String key;
    protected String set;

    public T getDrawback() {
        return drawback;
    }

    public String getKey() {
        return key;
    }

    public String getSet() {
        return set;
    }

    /**
     * set may be null or empty to use the app's default preferences file.
     */
    public MagicPreference(String set, String key, T def) {
        this.set = set;
        this.key = key;
        this.drawback = def;
    }

    /**
     *
     * @param ctx context
     * @return instance of SharedPreferences based on whether it should be default one or inside described set
     */
    protected SharedPreferences getSharedPrefs(Context ctx) {
        // Any other set name opens a private file of that name, so the same key in two sets holds
        // separate values.
        if (set == null || set.equals("")) {
            return PreferenceManager.getDefaultSharedPreferences(ctx);
        } else {
            return ctx.getSharedPreferences(set, Context.MODE_PRIVATE);
        }
    }

}
