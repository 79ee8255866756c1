/*
 * Sends a request JSON, then reports success, response body and status code.
 */
package lt.aldeto.libraries.synchronization.api;

import org.json.JSONObject;

public interface NetworkRequestExecutorInterface {
    void execute (JSONObject collections);
    boolean isSuccess ();
    String getResponse ();
    int getStatusCode ();
}
