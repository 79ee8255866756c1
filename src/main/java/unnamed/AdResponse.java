/*
 * Reads one JSON object from a streaming reader, keeps it whole, and pulls out the ad HTML, base
 * URL and nested ad object.
 */
package unnamed;

import android.util.JsonReader;

import org.json.JSONObject;

public final class AdResponse {
    public final String adHtml;
    public final String adBaseUrl;
    public final JSONObject adJson;
    public final JSONObject json;

    public AdResponse(JsonReader jsonReader) {
        JSONObject parsed = JsonUtils.readObject(jsonReader);
        this.json = parsed;
        // Absent keys give null here rather than an empty string; optJSONObject likewise gives
        // null when the key is absent or not an object.
        this.adHtml = parsed.optString("ad_html", null);
        this.adBaseUrl = parsed.optString("ad_base_url", null);
        this.adJson = parsed.optJSONObject("ad_json");
    }
}
