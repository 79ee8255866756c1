/*
 * Callbacks for a login attempt: success brings the account model, while bad credentials,
 * unexpected responses and failures each get their own path.
 */
package lt.aldeto.libraries.account_sdk.api.interfaces;

import lt.aldeto.libraries.account_sdk.api.AccountModel;

public interface OnLoginResponseListener {
    void onSuccess(AccountModel data);

    void onBadCreds();

    void onUnexpectedError(int responseCode, String message);

    void onFailure(int code, Throwable errorCode);
}
