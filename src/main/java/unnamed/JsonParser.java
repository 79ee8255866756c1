/*
 * Turns a JSONObject into a result object whose type each implementation decides.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject json);
}
