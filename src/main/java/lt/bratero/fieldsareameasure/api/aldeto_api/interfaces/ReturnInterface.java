package lt.bratero.fieldsareameasure.api.aldeto_api.interfaces;

/**
 * Callback that receives either a result through onReturn or a failure through onError.
 */
public interface ReturnInterface<T> {
    void onReturn(T object);
    void onError(Throwable error);
}
