/*
 * Fills the dependency fields of an ActivityLandingPage from fourteen providers. injectMembers
 * first sets the eight fields inherited from the activity's ancestors, through the setters of
 * MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector. It then sets the six
 * fields ActivityLandingPage declares itself, through the static setters here. PreferencesManager,
 * FeatureLockManager and GetProductsTask each appear twice: one provider feeds the inherited field
 * and the other the activity's own field, so each of these is requested twice per injection.
 */
package lt.bratero.fieldsareameasure.views.activities;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Only the providers are kept, so one instance can inject many activities, and every call reads
 * each provider again.
 */
public final class ActivityLandingPage_MembersInjector implements MembersInjector<ActivityLandingPage> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * Providers from here on feed ActivityLandingPage's own fields; the ones above feed inherited
   * fields.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * This has the same type as mFeatureLockManagerProvider but is a separate provider. That one
   * fills the inherited mFeatureLockManager field, while this one fills the activity's
   * featureLockManager field.
   */
  private final Provider<FeatureLockManager> featureLockManagerProvider;

  private final Provider<GetProductsTask> getProductsTaskProvider;

  private final Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider;

  /**
   * Pairs with mPreferencesManagerProvider in the same way: that provider fills the inherited
   * mPreferencesManager field, while this one fills preferencesManager.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Arguments bind by position, and three types occur twice. Swapping the two PreferencesManager
   * providers, for example, would still compile but send each value to the other field. Keep this
   * list, create and the fields in the same order.
   */
  public ActivityLandingPage_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FeatureLockManager> featureLockManagerProvider,
      Provider<GetProductsTask> getProductsTaskProvider,
      Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureLockManagerProvider = featureLockManagerProvider;
    this.getProductsTaskProvider = getProductsTaskProvider;
    this.mFirebaseRemoteConfigManagerProvider = mFirebaseRemoteConfigManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  /**
   * Forwards its fourteen arguments to the constructor in the same order and returns the result as
   * a MembersInjector.
   */
  public static MembersInjector<ActivityLandingPage> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FeatureLockManager> featureLockManagerProvider,
      Provider<GetProductsTask> getProductsTaskProvider,
      Provider<FirebaseRemoteConfigManager> mFirebaseRemoteConfigManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new ActivityLandingPage_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, analyticsProvider, featureLockManagerProvider, getProductsTaskProvider, mFirebaseRemoteConfigManagerProvider, preferencesManagerProvider, uiAnalyticsProvider);
  }

  /**
   * Calls get once on each of the fourteen providers, so each duplicated type is requested twice
   * per activity. A provider that throws stops the run, with earlier fields already set.
   */
  @Override
  public void injectMembers(ActivityLandingPage instance) {
    // Inherited fields come first, set through the ancestor classes' injectors.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // Then come the six fields declared on ActivityLandingPage, in the same order as their
    // providers.
    injectAnalytics(instance, analyticsProvider.get());
    injectFeatureLockManager(instance, featureLockManagerProvider.get());
    injectGetProductsTask(instance, getProductsTaskProvider.get());
    injectMFirebaseRemoteConfigManager(instance, mFirebaseRemoteConfigManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * These are direct assignments with no null check, so the target fields must be visible from
   * this package. The setters are static so that injectors of subclasses can call them.
   */
  public static void injectAnalytics(ActivityLandingPage instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeatureLockManager(ActivityLandingPage instance,
      FeatureLockManager featureLockManager) {
    instance.featureLockManager = featureLockManager;
  }

  /**
   * The parameter is named GetProductsTask, the same as its type. Inside the body that name refers
   * to the parameter, and that is the value stored in getProductsTask.
   */
  public static void injectGetProductsTask(ActivityLandingPage instance,
      GetProductsTask GetProductsTask) {
    instance.getProductsTask = GetProductsTask;
  }

  public static void injectMFirebaseRemoteConfigManager(ActivityLandingPage instance,
      FirebaseRemoteConfigManager mFirebaseRemoteConfigManager) {
    instance.mFirebaseRemoteConfigManager = mFirebaseRemoteConfigManager;
  }

  public static void injectPreferencesManager(ActivityLandingPage instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUiAnalytics(ActivityLandingPage instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
