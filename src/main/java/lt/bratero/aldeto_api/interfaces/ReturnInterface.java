/*
 * Generic callback pair for asynchronous work: onReturn carries the result and onError the
 * failure.
 */
package lt.bratero.aldeto_api.interfaces;

public interface ReturnInterface<T> {
    void onReturn(T t);
    void onError(Throwable throwable);
}
