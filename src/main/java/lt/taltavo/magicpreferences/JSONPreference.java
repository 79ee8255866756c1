/*
 * Converts a value to and from JSON text; both directions may throw JSONException.
 */
package lt.taltavo.magicpreferences;

import org.json.JSONException;

public interface JSONPreference<T> {

    T fromJSON(String jsonString) throws JSONException;

    String toJSON() throws JSONException;
}
