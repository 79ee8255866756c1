/*
 * Fills the dependency fields of an ActivityPdfGenerator under Dagger's MembersInjector contract.
 * The ten providers are stored at construction and read only when injectMembers runs, one get()
 * per provider per instance. The first eight values pass through the MyAppCompatActivity and
 * ActivityBase helpers. The last two are written by this class's static setters for dbProviderLive
 * and mUIAnalytics.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Keeps only the provider fields, so one injector can fill any number of activities, each with
 * values resolved when it is injected.
 */
public final class ActivityPdfGenerator_MembersInjector implements MembersInjector<ActivityPdfGenerator> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  private final Provider<RlDbProviderLive> dbProviderLiveProvider;

  /**
   * The only provider here that ActivityPdfGenerator2's injector lacks; that injector takes
   * ImageLoader, Units and a second PreferencesManager instead.
   */
  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  /**
   * Stores the providers without validating them; a null provider fails with a
   * NullPointerException at its get() inside injectMembers.
   */
  public ActivityPdfGenerator_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.dbProviderLiveProvider = dbProviderLiveProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  /**
   * Passes its arguments straight to the constructor, so the parameter order of both must stay the
   * same for each provider to reach its intended field.
   */
  public static MembersInjector<ActivityPdfGenerator> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new ActivityPdfGenerator_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, dbProviderLiveProvider, mUIAnalyticsProvider);
  }

  /**
   * Assigns in a fixed order, with one get() per provider; an exception from any provider leaves
   * the earlier fields set and the rest unset.
   */
  @Override
  public void injectMembers(ActivityPdfGenerator instance) {
    // These eight calls match the ones in the other activity injectors, so they receive the
    // inherited dependencies the same way.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // Fields declared on ActivityPdfGenerator itself are set last.
    injectDbProviderLive(instance, dbProviderLiveProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
  }

  /**
   * Writes the field directly, so dbProviderLive must stay accessible from this package; null is
   * stored without complaint.
   */
  public static void injectDbProviderLive(ActivityPdfGenerator instance,
      RlDbProviderLive dbProviderLive) {
    instance.dbProviderLive = dbProviderLive;
  }

  /**
   * Writes mUIAnalytics directly under the same visibility rule; nothing checks the value.
   */
  public static void injectMUIAnalytics(ActivityPdfGenerator instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }
}
