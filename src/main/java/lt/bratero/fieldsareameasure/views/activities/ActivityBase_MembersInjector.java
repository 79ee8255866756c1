/*
 * Fills the eight injected fields of an ActivityBase. One is set through
 * MyAppCompatActivity_MembersInjector's setter and seven through this class's public static
 * setters. injectMembers asks each stored provider once for a value and assigns it, in the order
 * the fields are declared. The static setters do the actual field writes. The ActivityAccount and
 * ActivityDistanceSave injectors also call them, so the inherited part of those activities is
 * filled by this same code.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Keeps only providers, and values are fetched when injectMembers runs, not when the injector is
 * built.
 */
public final class ActivityBase_MembersInjector implements MembersInjector<ActivityBase> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * Arguments match create and the fields one for one. All eight types differ, so a misordered
   * argument fails to compile instead of filling the wrong field.
   */
  public ActivityBase_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<ActivityBase> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider) {
    return new ActivityBase_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider);
  }

  /**
   * Reads each provider once per call. The preferences manager goes in first, through the
   * MyAppCompatActivity setter, and a repeated call overwrites every field with newly fetched
   * values.
   */
  @Override
  public void injectMembers(ActivityBase instance) {
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    // The remaining seven are ActivityBase fields, written through the setters below.
    injectAccountUpdater(instance, accountUpdaterProvider.get());
    injectMSyncTask(instance, mSyncTaskProvider.get());
    injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMBillingManager(instance, mBillingManagerProvider.get());
    injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package in ActivityBase. The
   * ActivityAccount and ActivityDistanceSave injectors rely on this setter and the others below.
   */
  public static void injectAccountUpdater(ActivityBase instance, AccountUpdater accountUpdater) {
    instance.accountUpdater = accountUpdater;
  }

  public static void injectMSyncTask(ActivityBase instance, SyncTask mSyncTask) {
    instance.mSyncTask = mSyncTask;
  }

  public static void injectMFamSynchronizer(ActivityBase instance,
      FamSynchronizer mFamSynchronizer) {
    instance.mFamSynchronizer = mFamSynchronizer;
  }

  public static void injectMFeatureLockManager(ActivityBase instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMBillingManager(ActivityBase instance,
      BillingManager mBillingManager) {
    instance.mBillingManager = mBillingManager;
  }

  public static void injectMGetProductsTask(ActivityBase instance,
      GetProductsTask mGetProductsTask) {
    instance.mGetProductsTask = mGetProductsTask;
  }

  /**
   * This is the last inherited field set. The subclass injectors call it just before they set
   * their own fields.
   */
  public static void injectMSubscriptionSynchronizer(ActivityBase instance,
      SubscriptionSynchronizer mSubscriptionSynchronizer) {
    instance.mSubscriptionSynchronizer = mSubscriptionSynchronizer;
  }
}
