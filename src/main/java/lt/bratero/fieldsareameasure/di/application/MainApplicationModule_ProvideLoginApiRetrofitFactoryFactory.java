/*
 * Builds a LoginApiRetrofitFactory from an AppInfo and an AccountStore. Both are held as providers
 * and resolved only inside get(), which then calls the module's provideLoginApiRetrofitFactory. A
 * null result is rejected with an exception. create() and the constructor do the same thing; each
 * returns a new factory around the given providers.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.AppInfo;
import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.aldeto.libraries.account_sdk.account.AccountStore;

public final class MainApplicationModule_ProvideLoginApiRetrofitFactoryFactory implements Factory<LoginApiRetrofitFactory> {
  private final Provider<AppInfo> appInfoProvider;

  /**
   * The m prefix mirrors the module method's parameter name; the field still holds a Provider, not
   * an AccountStore.
   */
  private final Provider<AccountStore> mAccountStoreProvider;

  public MainApplicationModule_ProvideLoginApiRetrofitFactoryFactory(
      Provider<AppInfo> appInfoProvider, Provider<AccountStore> mAccountStoreProvider) {
    this.appInfoProvider = appInfoProvider;
    this.mAccountStoreProvider = mAccountStoreProvider;
  }

  @Override
  public LoginApiRetrofitFactory get() {
    // AppInfo is resolved before AccountStore, matching the parameter order of the module method.
    return provideLoginApiRetrofitFactory(appInfoProvider.get(), mAccountStoreProvider.get());
  }

  public static MainApplicationModule_ProvideLoginApiRetrofitFactoryFactory create(
      Provider<AppInfo> appInfoProvider, Provider<AccountStore> mAccountStoreProvider) {
    return new MainApplicationModule_ProvideLoginApiRetrofitFactoryFactory(appInfoProvider, mAccountStoreProvider);
  }

  /**
   * Direct entry for callers that already have both objects; it applies the same null check as
   * get().
   */
  public static LoginApiRetrofitFactory provideLoginApiRetrofitFactory(AppInfo appInfo,
      AccountStore mAccountStore) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideLoginApiRetrofitFactory(appInfo, mAccountStore));
  }
}
