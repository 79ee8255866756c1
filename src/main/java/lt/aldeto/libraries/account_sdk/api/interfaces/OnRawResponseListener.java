/*
 * Generic callbacks that deliver a typed result, an error code with a message, or a thrown
 * failure.
 */
package lt.aldeto.libraries.account_sdk.api.interfaces;

public interface OnRawResponseListener<T> {
    void onSuccess(T data);

    void onError(int code, String message);

    void onFailure(int code, Throwable throwable);
}
