/*
 * Unchecked exception for a server JSON response that lacks a required key.
 */
package lt.aldeto.libraries.synchronization.exceptions;

import org.json.JSONObject;

public class ResponseNotCompleteException extends RuntimeException {


    public ResponseNotCompleteException(JSONObject jsonObject, String expected) {
        // The message names the missing key and appends the full JSON, so jsonObject must not be
        // null.
        super("Json doesn\'t contain necessary \""+expected+"\"" + "JsonObject:"+jsonObject.toString());
    }

    public ResponseNotCompleteException() {
        // Uses an empty message rather than null.
        super("");
    }

    public ResponseNotCompleteException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseNotCompleteException(Throwable cause) {
        super(cause);
    }

    public ResponseNotCompleteException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
