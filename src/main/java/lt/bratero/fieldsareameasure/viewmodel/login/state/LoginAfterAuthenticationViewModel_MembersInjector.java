/*
 * Assigns dependencies into an already constructed LoginAfterAuthenticationViewModel by writing
 * directly to its fields, which therefore must be visible from this package. An injector instance
 * holds one Provider per dependency, and injectMembers pulls a value from each one and passes it
 * to a static setter. The factory in the same package calls these same static setters directly
 * instead of going through an injector instance. Renaming or retyping a view model field therefore
 * breaks the matching setter here.
 */
package lt.bratero.fieldsareameasure.viewmodel.login.state;

import android.content.Context;

import dagger.MembersInjector;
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
public final class LoginAfterAuthenticationViewModel_MembersInjector implements MembersInjector<LoginAfterAuthenticationViewModel> {
  // Providers are kept rather than values, so each injectMembers call can receive different
  // objects if a provider does not cache.
  private final Provider<FamUserUnauthorizedLoginApi> unauthorizedFAMUserApiProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<GetUserInfoTask> mGetUserInfoTaskProvider;

  private final Provider<GetSubscriptionsTask> mGetSubscriptionsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mAddSubscriptionTaskProvider;

  private final Provider<RegisterUserTask> mRegisterUserTaskProvider;

  private final Provider<ConnectionManager> mConnectionManagerProvider;

  // Only stores the nine providers; the parameter order must match create, and the factory's
  // constructor uses the same order.
  public LoginAfterAuthenticationViewModel_MembersInjector(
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

  // Returns the injector typed as MembersInjector, so callers never see the concrete class.
  public static MembersInjector<LoginAfterAuthenticationViewModel> create(
      Provider<FamUserUnauthorizedLoginApi> unauthorizedFAMUserApiProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<SyncTask> mSyncTaskProvider, Provider<GetUserInfoTask> mGetUserInfoTaskProvider,
      Provider<GetSubscriptionsTask> mGetSubscriptionsTaskProvider,
      Provider<SubscriptionSynchronizer> mAddSubscriptionTaskProvider,
      Provider<RegisterUserTask> mRegisterUserTaskProvider,
      Provider<ConnectionManager> mConnectionManagerProvider) {
    return new LoginAfterAuthenticationViewModel_MembersInjector(unauthorizedFAMUserApiProvider, accountProvider, contextProvider, mSyncTaskProvider, mGetUserInfoTaskProvider, mGetSubscriptionsTaskProvider, mAddSubscriptionTaskProvider, mRegisterUserTaskProvider, mConnectionManagerProvider);
  }

  // Calling this twice on one instance overwrites all nine fields with new provider values; the
  // order of the writes matches the factory's get.
  @Override
  public void injectMembers(LoginAfterAuthenticationViewModel instance) {
    // If a provider throws partway through, the fields before it are already set and the ones
    // after it are left untouched.
    injectUnauthorizedFAMUserApi(instance, unauthorizedFAMUserApiProvider.get());
    injectAccount(instance, accountProvider.get());
    injectContext(instance, contextProvider.get());
    injectMSyncTask(instance, mSyncTaskProvider.get());
    injectMGetUserInfoTask(instance, mGetUserInfoTaskProvider.get());
    injectMGetSubscriptionsTask(instance, mGetSubscriptionsTaskProvider.get());
    injectMAddSubscriptionTask(instance, mAddSubscriptionTaskProvider.get());
    injectMRegisterUserTask(instance, mRegisterUserTaskProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  // A plain field write with no null check: passing null clears the dependency instead of failing.
  public static void injectUnauthorizedFAMUserApi(
      LoginAfterAuthenticationViewModel instance, FamUserUnauthorizedLoginApi unauthorizedFAMUserApi) {
    instance.unauthorizedFAMUserApi = unauthorizedFAMUserApi;
  }

  // Like every setter here, this is one direct assignment that needs no injector instance, which
  // is how the factory's get can call it.
  public static void injectAccount(LoginAfterAuthenticationViewModel instance, Account account) {
    instance.account = account;
  }

  public static void injectContext(LoginAfterAuthenticationViewModel instance, Context context) {
    instance.context = context;
  }

  // Setter names follow field names, so the field mSyncTask gets the setter injectMSyncTask;
  // renaming the field means the factory's call must change too.
  public static void injectMSyncTask(LoginAfterAuthenticationViewModel instance,
      SyncTask mSyncTask) {
    instance.mSyncTask = mSyncTask;
  }

  public static void injectMGetUserInfoTask(LoginAfterAuthenticationViewModel instance,
      GetUserInfoTask mGetUserInfoTask) {
    instance.mGetUserInfoTask = mGetUserInfoTask;
  }

  public static void injectMGetSubscriptionsTask(LoginAfterAuthenticationViewModel instance,
      GetSubscriptionsTask mGetSubscriptionsTask) {
    instance.mGetSubscriptionsTask = mGetSubscriptionsTask;
  }

  // The field named for an add-subscription task is typed SubscriptionSynchronizer; the setter
  // name follows the field name, not the type.
  public static void injectMAddSubscriptionTask(LoginAfterAuthenticationViewModel instance,
      SubscriptionSynchronizer mAddSubscriptionTask) {
    instance.mAddSubscriptionTask = mAddSubscriptionTask;
  }

  public static void injectMRegisterUserTask(LoginAfterAuthenticationViewModel instance,
      RegisterUserTask mRegisterUserTask) {
    instance.mRegisterUserTask = mRegisterUserTask;
  }

  // This is the last of the nine writes, so through injectMembers or the factory's get,
  // mConnectionManager is set after every other dependency.
  public static void injectMConnectionManager(LoginAfterAuthenticationViewModel instance,
      ConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
