/*
 * Fills the dependency fields of an ActivityFieldSave from thirteen providers that are stored at
 * construction. Each injectMembers call draws one value from every provider. The first eight go to
 * the MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector setters, in the same
 * order ActivityDrawer's injector uses, and the last five go to this class's own static setters.
 * Its image loader is the one tied to the authorizedImageLoader qualifier. Nothing is cached, so
 * repeated calls fetch fresh values from every provider and overwrite the fields.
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

public final class ActivityFieldSave_MembersInjector implements MembersInjector<ActivityFieldSave> {
  /**
   * There is one final provider per field, thirteen in all, and each is used only through get()
   * inside injectMembers.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * This is the first of the five providers whose values land on fields of ActivityFieldSave
   * itself rather than on the shared base set.
   */
  private final Provider<UnusedPhotoRemover> mUnusedPhotoRemoverProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  /**
   * Supplies the loader that pairs with the authorizedImageLoader qualifier on injectImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the providers without calling any of them. A null argument is not checked and would
   * fail at its get() call in injectMembers.
   */
  public ActivityFieldSave_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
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

  public static MembersInjector<ActivityFieldSave> create(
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
    // The thirteen provider types all differ, so a misordered argument list fails to compile
    // rather than crossing two fields.
    return new ActivityFieldSave_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, mUnusedPhotoRemoverProvider, rlDbProviderLiveProvider, uiAnalyticsProvider, mChoosePictureProvider, imageLoaderProvider);
  }

  /**
   * Calls get() once per provider, in declaration order. If a call throws, the fields already set
   * keep their new values and the remaining fields are left untouched.
   */
  @Override
  public void injectMembers(ActivityFieldSave instance) {
    // Inherited fields go first: one through MyAppCompatActivity_MembersInjector and seven through
    // ActivityBase_MembersInjector, matching ActivityDrawer's injector.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // The remaining five fields belong to ActivityFieldSave and are set by this class's own static
    // setters.
    injectMUnusedPhotoRemover(instance, mUnusedPhotoRemoverProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each setter writes its field directly, so the field must stay reachable from this package. A
   * null value is stored unchanged, and a null instance throws NullPointerException.
   */
  public static void injectMUnusedPhotoRemover(ActivityFieldSave instance,
      UnusedPhotoRemover mUnusedPhotoRemover) {
    instance.mUnusedPhotoRemover = mUnusedPhotoRemover;
  }

  public static void injectRlDbProviderLive(ActivityFieldSave instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectUiAnalytics(ActivityFieldSave instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  public static void injectMChoosePicture(ActivityFieldSave instance, ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  /**
   * This qualifier differs from the genericImageLoader qualifier on ActivityDrawer's loader, so
   * the two fields are tied to separately qualified ImageLoader bindings.
   */
  @Named("authorizedImageLoader")
  public static void injectImageLoader(ActivityFieldSave instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
