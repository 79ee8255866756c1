package lt.taltavo.magicpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Extended version of MagicPreference which also holds the element's class,
 * so that the stored string can be parsed back into an object.
 *
 * @param <T> Type of object that would be stored with serialization and deserialization in SharedPreferences.
 */
public class MagicGsonPreference<T> extends MagicPreference<T> {
    /**
     * Variable that contains class of target key value pair.
     */
    Class<T> _class;

    /**
     * Base constructor of MagicGsonPreference.
     *
     * @param prefNames  Name of SharedPreferences instance that contains your key.
     * @param key        Your key. Key must be unique for file, or else there might be unwanted behaviour.
     * @param defaultVal Default value of key.
     * @param _class     Class of target key value pair.
     */
    public MagicGsonPreference(String prefNames, String key, T defaultVal, Class<T> _class) {
        // The parent is given the key and default; _class is kept only here, for get() to parse
        // into.
        super(prefNames, key, defaultVal);
        // get() parses the stored text as this class, so it must match the type that set() writes.
        this._class = _class;
    }

    /**
     * Method that returns an instance of object described in key value pair that is stored in SharedPreferences.
     *
     * @param context Context that would be used for generating SharedPreferences instance.
     * @return Object that is deserialized from string from SharedPreferences.
     */
    @Override
    public T get(Context context) {
        T subject;
        SharedPreferences myPrefs = getSharedPrefs(context);
        // A missing key and a stored empty string both read as "" and return drawback without any
        // parsing.
        String inString = myPrefs.getString(key, "");
        if (inString.isEmpty()) return drawback;
        // Any exception while parsing, whatever its cause, gives drawback instead of propagating
        // to the caller.
        try {
            Gson loaderContext = new Gson();
            subject = loaderContext.fromJson(inString, _class);
        } catch (Exception e) {
            return drawback;
        }
        return subject;
    }

    /**
     * Method that takes object from object description in key value pair and serializes it to string which is
     * later stored in SharedPreferences.
     *
     * @param context Context that would be used for generating SharedPreferences instance.
     * @param newVal  Desired object description that would be serialized and saved in SharedPreferences.
     */
    @Override
    public void set(Context context, T newVal) {
        Gson gson = new Gson();
        SharedPreferences myPrefs = getSharedPrefs(context);
        String set = gson.toJson(newVal);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure to the caller.
        myPrefs.edit().putString(key, set).apply();
    }
}
