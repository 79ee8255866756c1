/*
 * Fills the dependency fields of an ActivityPdfGenerator2 under Dagger's MembersInjector contract.
 * The constructor, or the static create factory, only stores twelve providers and fetches nothing.
 * Each injectMembers call asks every provider for one value and writes it into the activity. The
 * first eight values go through the static helpers of MyAppCompatActivity_MembersInjector and
 * ActivityBase_MembersInjector. The other four go through this class's own static setters, which
 * can also be called on their own to assign a single field.
 */
package lt.bratero.fieldsareameasure.views.activities;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Holds providers rather than values, so each activity gets values resolved when it is injected;
 * the class keeps no other state and can inject any number of instances.
 */
public final class ActivityPdfGenerator2_MembersInjector implements MembersInjector<ActivityPdfGenerator2> {
  /**
   * Feeds the MyAppCompatActivity helper and is kept apart from preferencesManagerProvider below,
   * although both supply PreferencesManager.
   */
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
   * Must supply the ImageLoader bound under the authorizedImageLoader name that injectImageLoader
   * carries.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Second PreferencesManager provider, read only by injectPreferencesManager; its get() is called
   * separately, so whether the activity holds one shared object or two depends on how that binding
   * is scoped.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Units> unitsProvider;

  /**
   * Stores the providers without a null check; a null provider shows up as a NullPointerException
   * when injectMembers calls its get().
   */
  public ActivityPdfGenerator2_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Units> unitsProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.dbProviderLiveProvider = dbProviderLiveProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.unitsProvider = unitsProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; two parameters share the
   * PreferencesManager type, so swapping them would still compile but would send each value to the
   * other field.
   */
  public static MembersInjector<ActivityPdfGenerator2> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Units> unitsProvider) {
    return new ActivityPdfGenerator2_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, dbProviderLiveProvider, imageLoaderProvider, preferencesManagerProvider, unitsProvider);
  }

  /**
   * Calls get() on each provider exactly once per instance and assigns in the order below; if a
   * get() throws, fields assigned before it stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(ActivityPdfGenerator2 instance) {
    // Inherited dependencies go through the same helpers that the ActivityPdfGenerator and
    // ActivitySavePoi injectors call, so all three activities receive these eight values the same
    // way.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // Fields declared on ActivityPdfGenerator2 itself come last, through the static setters below.
    injectDbProviderLive(instance, dbProviderLiveProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectUnits(instance, unitsProvider.get());
  }

  /**
   * Plain field write with no check, so dbProviderLive must stay visible to this package; making
   * it private would break this assignment, and a null argument is stored as is.
   */
  public static void injectDbProviderLive(ActivityPdfGenerator2 instance,
      RlDbProviderLive dbProviderLive) {
    instance.dbProviderLive = dbProviderLive;
  }

  /**
   * The qualifier records that this setter expects the ImageLoader bound as authorizedImageLoader;
   * the body only assigns.
   */
  @Named("authorizedImageLoader")
  public static void injectImageLoader(ActivityPdfGenerator2 instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Sets the second PreferencesManager reference, independent of the one passed to
   * MyAppCompatActivity_MembersInjector.
   */
  public static void injectPreferencesManager(ActivityPdfGenerator2 instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Stores the Units value with no conversion or validation.
   */
  public static void injectUnits(ActivityPdfGenerator2 instance, Units units) {
    instance.units = units;
  }
}
