/*
 * Single-method listener that is handed a boolean outcome when invoked.
 */
package lt.bratero.fieldsareameasure.utils;

public interface Callback {
    void callback(boolean result);
}
