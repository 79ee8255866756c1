/*
 * Supplies an AccountStore by resolving a Context provider in get() and passing it to
 * MainApplicationModule.INSTANCE via the static provideAccountStore.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.account.AccountStore;

public final class MainApplicationModule_ProvideAccountStoreFactory
    implements Factory<AccountStore> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideAccountStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountStore get() {
    // The Context provider is asked again on every call; no AccountStore is kept here.
    return provideAccountStore(contextProvider.get());
  }

  public static MainApplicationModule_ProvideAccountStoreFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideAccountStoreFactory(contextProvider);
  }

  public static AccountStore provideAccountStore(Context context) {
    // Null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideAccountStore(context));
  }
}
