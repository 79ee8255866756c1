/*
 * Supplies a NewPasswordActivity with its dependencies from nine stored providers. Building the
 * injector resolves nothing. injectMembers calls get on each provider once per call and hands
 * eight results to the static setters of MyAppCompatActivity_MembersInjector and
 * ActivityBase_MembersInjector. It sets the activity's own LoginApiRetrofitFactory last. It shares
 * the first eight providers, in the same order, with the LoginActivity injector; only the final
 * one differs.
 */
package lt.bratero.fieldsareameasure.views.activities.login;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.LoginApiRetrofitFactory;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.views.activities.ActivityBase_MembersInjector;
import lt.bratero.fieldsareameasure.views.activities.MyAppCompatActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  // Providers are kept rather than values, so each injection asks them again.
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  // The only dependency specific to NewPasswordActivity; the other eight feed inherited fields.
  private final Provider<LoginApiRetrofitFactory> factoryProvider;

  // No argument is checked here; a null provider surfaces as a NullPointerException when
  // injectMembers reaches it.
  public NewPasswordActivity_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<LoginApiRetrofitFactory> factoryProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.factoryProvider = factoryProvider;
  }

  // Convenience factory that takes the constructor's arguments in the same order.
  public static MembersInjector<NewPasswordActivity> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<LoginApiRetrofitFactory> factoryProvider) {
    return new NewPasswordActivity_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, factoryProvider);
  }

  // Repeating the call overwrites every injected field with new provider results.
  @Override
  public void injectMembers(NewPasswordActivity instance) {
    // Superclass fields are filled before the subclass field: MyAppCompatActivity first, then
    // seven ActivityBase fields.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // factory is assigned directly, so it must be visible to this class and cannot be private.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(NewPasswordActivity instance, LoginApiRetrofitFactory factory) {
    // Static, so any LoginApiRetrofitFactory can be set this way, not just the one from
    // factoryProvider.
    instance.factory = factory;
  }
}
