/*
 * Fills the dependency fields of an ActivitySavePoi under Dagger's MembersInjector contract.
 * Thirteen providers are stored at construction; injectMembers later calls get() once on each and
 * writes the result into the activity. The first eight values go through the MyAppCompatActivity
 * and ActivityBase helpers that the other activity injectors share. The remaining five go through
 * this class's static setters, which assign one field each and can be called on their own.
 */
package lt.bratero.fieldsareameasure.views.activities;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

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
import lt.bratero.fieldsareameasure.synchro.photo.UnusedPhotoRemover;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

/**
 * Holds no state beyond the providers, so it can fill any number of ActivitySavePoi instances,
 * each with values resolved when it is injected.
 */
public final class ActivitySavePoi_MembersInjector implements MembersInjector<ActivitySavePoi> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * Supplies mUnusedPhotoRemover, a dependency that neither PDF generator injector has.
   */
  private final Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Supplies mChoosePicture, another dependency found only in this injector.
   */
  private final Provider<ChoosePicture> mChoosePictureProvider;

  /**
   * Must supply the ImageLoader bound as authorizedImageLoader, the name that injectImageLoader
   * carries.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Assigns providers only, with no null check; a null provider is noticed only when injectMembers
   * calls its get() and throws a NullPointerException.
   */
  public ActivitySavePoi_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.mUnusedPhotoRemoverProvider = mUnusedPhotoRemoverProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Forwards all thirteen arguments to the constructor in the same order; every parameter type
   * differs, so a reorder that compiles must also change the constructor.
   */
  public static MembersInjector<ActivitySavePoi> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ActivitySavePoi_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, mUnusedPhotoRemoverProvider, rlDbProviderLiveProvider, uiAnalyticsProvider, mChoosePictureProvider, imageLoaderProvider);
  }

  /**
   * Calls get() once per provider per instance and assigns in the order below; if a provider
   * throws, fields set before it stay set and later ones keep their previous values.
   */
  @Override
  public void injectMembers(ActivitySavePoi instance) {
    // The inherited dependencies come first, through the same helper calls as in the PDF generator
    // injectors.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // Fields declared on ActivitySavePoi itself follow, through the five static setters below.
    injectMUnusedPhotoRemover(instance, mUnusedPhotoRemoverProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Direct field write, so mUnusedPhotoRemover must not be private; the value is stored unchecked.
   */
  public static void injectMUnusedPhotoRemover(ActivitySavePoi instance,
      UnusedPhotoRemover mUnusedPhotoRemover) {
    instance.mUnusedPhotoRemover = mUnusedPhotoRemover;
  }

  /**
   * Stores the database provider under the name rlDbProviderLive, unlike the PDF generator
   * activities, which use dbProviderLive.
   */
  public static void injectRlDbProviderLive(ActivitySavePoi instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  /**
   * Stores the analytics object in uiAnalytics, unlike ActivityPdfGenerator, which uses
   * mUIAnalytics.
   */
  public static void injectUiAnalytics(ActivitySavePoi instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  /**
   * Stores the ChoosePicture object unchecked; null is kept as is.
   */
  public static void injectMChoosePicture(ActivitySavePoi instance, ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  /**
   * The qualifier records that this setter expects the ImageLoader named authorizedImageLoader;
   * the body only assigns the field.
   */
  @Named("authorizedImageLoader")
  public static void injectImageLoader(ActivitySavePoi instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
