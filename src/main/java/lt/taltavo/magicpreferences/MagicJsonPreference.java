package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;

/**
 * Extended version of MagicPreference which works with objects that implement JSONPreference and this allows them
 * to save into SharedPreference.
 *
 * @param <T> Type of object that would be stored with serialization and deserialization in SharedPreferences.
 */
public class MagicJsonPreference<T extends JSONPreference<T>> extends MagicPreference<T> {
    /**
     * Instantiated template of object that needs to be stored.
     */
    T instanceOfObject;

    /**
     * Base constructor of MagicJsonPreference while passing object that is being stored.
     *
     * @param prefNames        Name of SharedPreferences instance that contains your key.
     * @param key              Your key. Key must be unique for file, or else there might be unwanted behaviour.
     * @param defaultVal       Default value of key.
     * @param instanceOfObject Instantiated template of object that needs to be stored.
     */
    public MagicJsonPreference(String prefNames, String key, T defaultVal, T instanceOfObject) {
        super(prefNames, key, defaultVal);
        // This one object is refilled and returned by every successful get(), so callers share it.
        this.instanceOfObject = instanceOfObject;
    }

    /**
     * Method that returns an instance of object described in key value pair that is stored in SharedPreferences.
     *
     * @param context Context that would be used for generating SharedPreferences instance.
     * @return Object that is deserialized from JSON string from SharedPreferences.
     */
    @Override
    public T get(Context context) {
        SharedPreferences myPrefs = getSharedPrefs(context);
        try {
            // A missing key passes "" to fromJSON; its return value is ignored and the template
            // object itself is returned afterwards.
            instanceOfObject.fromJSON(myPrefs.getString(key, ""));
        } catch (JSONException e) {
            // Only a JSONException falls back to drawback; any other exception from fromJSON
            // propagates to the caller.
            e.printStackTrace();
            return drawback;
        }
        return instanceOfObject;
    }

    /**
     * Method that takes object described in key value pair and serializes it to JSON string which is
     * later stored in SharedPreferences.
     *
     * @param context Context that would be used for generating SharedPreferences instance.
     * @param newVal  Desired object that would be serialized and saved in SharedPreferences.
     */
    @Override
    public void set(Context context, T newVal) {
        SharedPreferences myPrefs = getSharedPrefs(context);
        try {
            myPrefs.edit().putString(key, newVal.toJSON()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
