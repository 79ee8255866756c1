/*
 * Callbacks for the outcome of an upload: parsed result, error text, or thrown failure.
 */
package lt.aldeto.libraries.account_sdk.api.upload;

import lt.aldeto.libraries.account_sdk.use_case.upload.UploadModel;

public interface UploadListener {
    void onSuccess(UploadModel data);

    void onError(String error);

    void onFailure(Throwable t);
}
