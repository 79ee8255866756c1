/*
 * Callbacks for a registration request: success passes the raw body, and invalid data arrives as
 * field names mapped to lists of messages, kept apart from unexpected errors and failures.
 */
package lt.aldeto.libraries.account_sdk.api.interfaces;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public interface OnRegisterResponseListener {
    void onSuccess(ResponseBody body);
    void onInvalidData(Map<String, List<String>> values);
    void onUnexpectedError(int code, String msg);
    void onFailure(int code, Throwable throwable);
}
