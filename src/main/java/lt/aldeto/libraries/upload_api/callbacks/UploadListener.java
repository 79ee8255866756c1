/*
 * Outcome callbacks for UploadClient: parsed reply, thrown exception, or HTTP error text.
 */
package lt.aldeto.libraries.upload_api.callbacks;

import lt.aldeto.libraries.upload_api.models.UploadModel;

public interface UploadListener {
    void onSuccess(UploadModel uploadModel);
    void onFailure(Throwable e);
    void onError(String error);
}
