/*
 * Dagger members injector that writes a FamAccountAuthenticator into the service's
 * mAccountAuthenticator field. injectMembers asks the provider for an instance on each call. The
 * static helper does the plain field write, so the field must not be private and must stay in this
 * package.
 */
package lt.bratero.fieldsareameasure.login;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamAuthenticatorService_MembersInjector implements MembersInjector<FamAuthenticatorService> {
  private final Provider<FamAccountAuthenticator> mAccountAuthenticatorProvider;

  public FamAuthenticatorService_MembersInjector(
      Provider<FamAccountAuthenticator> mAccountAuthenticatorProvider) {
    this.mAccountAuthenticatorProvider = mAccountAuthenticatorProvider;
  }

  public static MembersInjector<FamAuthenticatorService> create(
      Provider<FamAccountAuthenticator> mAccountAuthenticatorProvider) {
    return new FamAuthenticatorService_MembersInjector(mAccountAuthenticatorProvider);
  }

  @Override
  public void injectMembers(FamAuthenticatorService instance) {
    // Calls get() on every injection; whether that returns a shared instance depends on how the
    // provider is scoped.
    injectMAccountAuthenticator(instance, mAccountAuthenticatorProvider.get());
  }

  public static void injectMAccountAuthenticator(FamAuthenticatorService instance,
      FamAccountAuthenticator mAccountAuthenticator) {
    instance.mAccountAuthenticator = mAccountAuthenticator;
  }
}
