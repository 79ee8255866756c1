/*
 * Supplies a FamAccountAuthenticator from a Context and an AccountStore. get() resolves both
 * providers and passes them to the static provideAccountAuthenticator. That method calls
 * ApplicationModule.INSTANCE and throws NullPointerException if the module returns null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.account.AccountStore;
import lt.bratero.fieldsareameasure.login.FamAccountAuthenticator;

public final class ApplicationModule_ProvideAccountAuthenticatorFactory implements Factory<FamAccountAuthenticator> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field yields an AccountStore, which is the second argument to the
   * module method.
   */
  private final Provider<AccountStore> accountProvider;

  public ApplicationModule_ProvideAccountAuthenticatorFactory(Provider<Context> contextProvider,
      Provider<AccountStore> accountProvider) {
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public FamAccountAuthenticator get() {
    return provideAccountAuthenticator(contextProvider.get(), accountProvider.get());
  }

  public static ApplicationModule_ProvideAccountAuthenticatorFactory create(
      Provider<Context> contextProvider, Provider<AccountStore> accountProvider) {
    return new ApplicationModule_ProvideAccountAuthenticatorFactory(contextProvider, accountProvider);
  }

  public static FamAccountAuthenticator provideAccountAuthenticator(Context context,
      AccountStore accountStore) {
    // A static entry point, so a caller already holding both arguments can skip the provider
    // lookups; the non-null check is the same.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAccountAuthenticator(context, accountStore));
  }
}
