package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single node description read from a JSON object.
 *
 * @param className       Value of "class_name".
 * @param index           Index, -1 when absent.
 * @param id              Id, 0 when absent.
 * @param text            Text content.
 * @param tag             Tag value.
 * @param description     Description.
 * @param hint            Hint text.
 * @param matchBitmask    Value of "match_bitmask".
 */
public final class ViewNodeInfo {

    public final String className;
    public final int index;
    public final int id;
    public final String text;
    public final String tag;
    public final String description;
    public final String hint;
    public final int matchBitmask;

    public ViewNodeInfo(JSONObject obj) throws JSONException {
        // Only "class_name" is required, and its absence throws JSONException. Missing strings
        // become empty, id and "match_bitmask" become 0, and index becomes -1.
        className = obj.getString("class_name");
        index = obj.optInt("index", -1);
        id = obj.optInt("id");
        text = obj.optString("text");
        tag = obj.optString("tag");
        description = obj.optString("description");
        hint = obj.optString("hint");
        matchBitmask = obj.optInt("match_bitmask");
    }
}
