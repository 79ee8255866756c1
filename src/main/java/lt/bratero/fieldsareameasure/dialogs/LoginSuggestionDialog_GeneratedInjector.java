/*
 * Declares the single method that injects members into a LoginSuggestionDialog.
 */
package lt.bratero.fieldsareameasure.dialogs;

public interface LoginSuggestionDialog_GeneratedInjector {
  void injectLoginSuggestionDialog(LoginSuggestionDialog loginSuggestionDialog);
}
