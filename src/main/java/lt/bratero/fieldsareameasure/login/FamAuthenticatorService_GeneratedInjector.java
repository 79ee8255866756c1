/*
 * Declares the single method a Dagger component can expose to fill in the injected fields of an
 * existing FamAuthenticatorService.
 */
package lt.bratero.fieldsareameasure.login;

public interface FamAuthenticatorService_GeneratedInjector {
  void injectFamAuthenticatorService(FamAuthenticatorService famAuthenticatorService);
}
