/*
 * Callback with one method for a FacebookException and one for a JSONObject result.
 */
package unnamed;

import com.facebook.FacebookException;

import org.json.JSONObject;

public interface GraphRequestCallback {
    void onError(FacebookException error);

    void onSuccess(JSONObject object);
}
