package unnamed;

import org.json.JSONObject;

/**
 * Holds a JSONObject together with a ResultMetadata, both in final fields set once by the
 * constructor.
 */
public final class JsonResult {
    public final JSONObject json;
    public final ResultMetadata metadata;

    public JsonResult(JSONObject json, ResultMetadata metadata) {
        this.json = json;
        this.metadata = metadata;
    }
}
