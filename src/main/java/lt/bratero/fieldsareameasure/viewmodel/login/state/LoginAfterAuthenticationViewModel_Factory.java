/*
 * Builds LoginAfterAuthenticationViewModel objects for Dagger in two steps: it calls the
 * no-argument constructor, then assigns nine dependencies to the new object's fields. The
 * constructor stores one Provider per dependency. Each call to get asks every provider for a value
 * at that moment and passes it to the matching static setter on
 * LoginAfterAuthenticationViewModel_MembersInjector, so a dependency is obtained again on every
 * get unless its provider caches it. The static create method builds a factory from the same nine
 * providers, and newInstance returns a bare object with no dependencies assigned.
 */
package lt.bratero.fieldsareameasure.viewmodel.login.state;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.api.api.api_interface.FamUserUnauthorizedLoginApi;
import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.GetSubscriptionsTask;
import lt.bratero.fieldsareameasure.login.GetUserInfoTask;
import lt.bratero.fieldsareameasure.login.RegisterUserTask;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAfterAuthenticationViewModel_Factory implements Factory<LoginAfterAuthenticationViewModel> {
  // Each field holds a provider, not a value, so no dependency is looked up until get runs; the
  // fields are declared in the same order that get injects them.
  private final Provider<FamUserUnauthorizedLoginApi> unauthorizedFAMUserApiProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<GetUserInfoTask> mGetUserInfoTaskProvider;

  private final Provider<GetSubscriptionsTask> mGetSubscriptionsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mAddSubscriptionTaskProvider;

  private final Provider<RegisterUserTask> mRegisterUserTaskProvider;

  private final Provider<ConnectionManager> mConnectionManagerProvider;

  // Only stores the providers without calling them, so building the factory creates no
  // dependencies; arguments must arrive in this order, which create also follows.
  public LoginAfterAuthenticationViewModel_Factory(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedFAMUserApiProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<SyncTask> mSyncTaskProvider, Provider<GetUserInfoTask> mGetUserInfoTaskProvider,
      Provider<GetSubscriptionsTask> mGetSubscriptionsTaskProvider,
      Provider<SubscriptionSynchronizer> mAddSubscriptionTaskProvider,
      Provider<RegisterUserTask> mRegisterUserTaskProvider,
      Provider<ConnectionManager> mConnectionManagerProvider) {
    this.unauthorizedFAMUserApiProvider = unauthorizedFAMUserApiProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mGetUserInfoTaskProvider = mGetUserInfoTaskProvider;
    this.mGetSubscriptionsTaskProvider = mGetSubscriptionsTaskProvider;
    this.mAddSubscriptionTaskProvider = mAddSubscriptionTaskProvider;
    this.mRegisterUserTaskProvider = mRegisterUserTaskProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  @Override
  public LoginAfterAuthenticationViewModel get() {
    // Construction comes first and field injection follows, so the view model's constructor cannot
    // rely on any of the nine injected fields being set.
    LoginAfterAuthenticationViewModel instance = newInstance();
    // Each provider is asked once per get, in declaration order; if one throws, the partly
    // injected instance is dropped and nothing is returned.
    LoginAfterAuthenticationViewModel_MembersInjector.injectUnauthorizedFAMUserApi(instance, unauthorizedFAMUserApiProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectAccount(instance, accountProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMGetUserInfoTask(instance, mGetUserInfoTaskProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMGetSubscriptionsTask(instance, mGetSubscriptionsTaskProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMAddSubscriptionTask(instance, mAddSubscriptionTaskProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMRegisterUserTask(instance, mRegisterUserTaskProvider.get());
    LoginAfterAuthenticationViewModel_MembersInjector.injectMConnectionManager(instance, mConnectionManagerProvider.get());
    return instance;
  }

  // Static entry point that mirrors the constructor and does not check the providers, so a null
  // provider only fails when get calls it.
  public static LoginAfterAuthenticationViewModel_Factory create(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedFAMUserApiProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<SyncTask> mSyncTaskProvider, Provider<GetUserInfoTask> mGetUserInfoTaskProvider,
      Provider<GetSubscriptionsTask> mGetSubscriptionsTaskProvider,
      Provider<SubscriptionSynchronizer> mAddSubscriptionTaskProvider,
      Provider<RegisterUserTask> mRegisterUserTaskProvider,
      Provider<ConnectionManager> mConnectionManagerProvider) {
    return new LoginAfterAuthenticationViewModel_Factory(unauthorizedFAMUserApiProvider, accountProvider, contextProvider, mSyncTaskProvider, mGetUserInfoTaskProvider, mGetSubscriptionsTaskProvider, mAddSubscriptionTaskProvider, mRegisterUserTaskProvider, mConnectionManagerProvider);
  }

  // Returns a view model with no dependencies assigned; a caller that uses it directly must set
  // the fields itself, for example through the members injector's static methods.
  public static LoginAfterAuthenticationViewModel newInstance() {
    return new LoginAfterAuthenticationViewModel();
  }
}
