/*
 * Fills the thirteen injected fields of an ActivityDistanceSave from providers stored at
 * construction. injectMembers fetches each value once. It first writes the inherited fields
 * through MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector, then the five
 * fields ActivityDistanceSave declares itself, through the static setters here. Those setters take
 * the activity plus a value and write the field directly, so they work without an injector
 * instance. The image loader it receives is the authorizedImageLoader binding, not the generic one
 * that ActivityAccount gets.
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
 * No provider is read until injectMembers, so constructing this object creates none of the
 * dependencies.
 */
public final class ActivityDistanceSave_MembersInjector implements MembersInjector<ActivityDistanceSave> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * Feeds the only field here that has no counterpart in the ActivityAccount injector.
   */
  private final Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  /**
   * Its value goes into uiAnalytics, not into the mUiAnalytics name that ActivityAccount uses.
   */
  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Its value is stored in mChoosePicture, while the ActivityAccount injector puts the same type
   * into imagePicker.
   */
  private final Provider<ChoosePicture> mChoosePictureProvider;

  /**
   * Expected to supply the ImageLoader qualified as authorizedImageLoader, the name recorded on
   * injectImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Arguments are positional. The eight inherited-field providers come first, in the order the
   * ActivityBase constructor takes them, followed by the five own ones. Each type appears once, so
   * a misordered argument fails to compile.
   */
  public ActivityDistanceSave_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<UIAnalytics> uiAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider, Provider<ImageLoader> imageLoaderProvider) {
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
   * Does nothing but forward to the constructor in the same order.
   */
  public static MembersInjector<ActivityDistanceSave> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<UIAnalytics> uiAnalyticsProvider,
      Provider<ChoosePicture> mChoosePictureProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ActivityDistanceSave_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, mUnusedPhotoRemoverProvider, rlDbProviderLiveProvider, uiAnalyticsProvider, mChoosePictureProvider, imageLoaderProvider);
  }

  /**
   * Makes one get call per provider per call. Calling it again fetches all thirteen values again
   * and overwrites the fields.
   */
  @Override
  public void injectMembers(ActivityDistanceSave instance) {
    // Inherited fields come first, in the same sequence ActivityBase_MembersInjector.injectMembers
    // uses, so the base part of this activity is filled the same way.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // Fields declared on ActivityDistanceSave follow.
    injectMUnusedPhotoRemover(instance, mUnusedPhotoRemoverProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * This setter and the ones below write the fields directly, so each field must stay reachable
   * from this package.
   */
  public static void injectMUnusedPhotoRemover(ActivityDistanceSave instance,
      UnusedPhotoRemover mUnusedPhotoRemover) {
    instance.mUnusedPhotoRemover = mUnusedPhotoRemover;
  }

  public static void injectRlDbProviderLive(ActivityDistanceSave instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectUiAnalytics(ActivityDistanceSave instance,
      UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  public static void injectMChoosePicture(ActivityDistanceSave instance,
      ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  /**
   * The qualifier selects the authorizedImageLoader binding, so this activity gets a different
   * ImageLoader from the genericImageLoader one ActivityAccount receives.
   */
  @Named("authorizedImageLoader")
  public static void injectImageLoader(ActivityDistanceSave instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
