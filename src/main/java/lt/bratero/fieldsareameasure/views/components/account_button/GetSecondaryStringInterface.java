/*
 * Callback that delivers a single string result to its receiver.
 */
package lt.bratero.fieldsareameasure.views.components.account_button;

public interface GetSecondaryStringInterface {
    void onStringReceived(String str);
}
