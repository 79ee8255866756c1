/*
 * Copies twelve dependencies into an ActivitySelectGroup when injectMembers runs. The constructor,
 * or create, only stores one Provider per dependency. injectMembers then calls get() on each
 * provider in turn and hands the result to a static setter. The first setter belongs to
 * MyAppCompatActivity_MembersInjector, the next seven to ActivityBase_MembersInjector, and the
 * last four to this class; those four write fields declared on ActivitySelectGroup itself. Nothing
 * is resolved until injectMembers is called.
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
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Holds no state besides the provider references, so one instance can fill any number of
 * ActivitySelectGroup objects, and each fill asks every provider again.
 */
public final class ActivitySelectGroup_MembersInjector implements MembersInjector<ActivitySelectGroup> {
  /**
   * Each provider field feeds exactly one field of the target. Whether get() hands back a fresh
   * object or a shared one is decided by the provider, not here.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RlDbProviderLive> mRlDbProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  /**
   * Only stores the twelve references and calls no provider, so a binding that fails to produce
   * its object shows up later, inside injectMembers.
   */
  public ActivitySelectGroup_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<Account> accountProvider, Provider<RlDbProviderLive> mRlDbProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.accountProvider = accountProvider;
    this.mRlDbProvider = mRlDbProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
  }

  /**
   * Same as the constructor. Every Provider parameter has a different type argument, so passing
   * them in the wrong order fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<ActivitySelectGroup> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<Account> accountProvider, Provider<RlDbProviderLive> mRlDbProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider) {
    return new ActivitySelectGroup_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, accountProvider, mRlDbProvider, mUIAnalyticsProvider, mMeasureShareManagerProvider);
  }

  @Override
  public void injectMembers(ActivitySelectGroup instance) {
    // Fields of the outermost class are set first, then those of ActivityBase, then those of
    // ActivitySelectGroup. Each get() runs just before its assignment, so if one provider throws,
    // the fields above it are already set and those below keep their old values.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // From here on the setters are this class's static methods, which write fields declared on
    // ActivitySelectGroup.
    injectAccount(instance, accountProvider.get());
    injectMRlDbProvider(instance, mRlDbProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
  }

  /**
   * Public and static, so one field can be set without a full injector; the value is stored as
   * given, with no null check.
   */
  public static void injectAccount(ActivitySelectGroup instance, Account account) {
    instance.account = account;
  }

  /**
   * The parameter shares its name with the injector's field but is a different thing: the field is
   * a Provider, and this is the RlDbProviderLive object the activity keeps.
   */
  public static void injectMRlDbProvider(ActivitySelectGroup instance,
      RlDbProviderLive mRlDbProvider) {
    instance.mRlDbProvider = mRlDbProvider;
  }

  /**
   * Plain assignment of the analytics object, done after the database object and before the share
   * manager.
   */
  public static void injectMUIAnalytics(ActivitySelectGroup instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  /**
   * Last field written by injectMembers, so once it is set every one of the twelve fields has been
   * filled.
   */
  public static void injectMMeasureShareManager(ActivitySelectGroup instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }
}
