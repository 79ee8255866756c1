/*
 * Callbacks for a password reset request, with a separate path for an unknown email besides
 * success, unexpected error and failure.
 */
package lt.aldeto.libraries.account_sdk.api.interfaces;

import okhttp3.ResponseBody;

public interface OnResetResponseListener {
    void onSuccess(ResponseBody responseBody);

    void onUnexpectedError(int code, String message);

    void onFailure(int code, Throwable throwable);

    void onEmailNotFound();
}
