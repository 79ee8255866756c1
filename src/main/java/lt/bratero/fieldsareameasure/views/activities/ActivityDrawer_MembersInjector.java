/*
 * Fills the dependency fields of an ActivityDrawer from twenty providers that are supplied once,
 * through either the constructor or the create factory. Each injectMembers call asks every
 * provider for one value and passes the values on in a fixed order. The first value goes to the
 * MyAppCompatActivity_MembersInjector setter and the next seven to ActivityBase_MembersInjector
 * setters. The last twelve go to this class's own static setters, which assign straight into the
 * activity. Nothing is cached between calls, so injecting the same activity twice asks every
 * provider again and overwrites each field.
 */
package lt.bratero.fieldsareameasure.views.activities;

import androidx.activity.result.contract.ActivityResultContracts;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.ads.AdsManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.observers.DatabaseMeasuresThumbGenerationObserver;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.AppExitDialog;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator;

import unnamed.InAppUpdateManager;

public final class ActivityDrawer_MembersInjector implements MembersInjector<ActivityDrawer> {
  /**
   * There is one final provider per injected field. All twenty are set only by the constructor and
   * are used only inside injectMembers, where only get() is called on them.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  private final Provider<AppExitDialog> exitDialogProvider;

  private final Provider<AdsManager> mAdsManagerProvider;

  private final Provider<InAppUpdateManager> inAppUpdatesProvider;

  /**
   * Supplies the AndroidX contract object used to request several runtime permissions in one
   * launch; this injector only stores it on the activity and never launches it.
   */
  private final Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider;

  private final Provider<AppLocationProvider> appLocationProvider;

  private final Provider<ThumbMapGenerator> mThumbMapGeneratorProvider;

  private final Provider<DatabaseMeasuresThumbGenerationObserver> thumbObserverProvider;

  private final Provider<Account> accountProvider;

  private final Provider<MeasurementImporter> mMeasurementImporterProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<ChoosePicture> mChoosePictureProvider;

  /**
   * Supplies the activity's ImageLoader. It pairs with the genericImageLoader qualifier on
   * injectLoader, not with the authorizedImageLoader qualifier used by the field-save and
   * full-screen injectors.
   */
  private final Provider<ImageLoader> loaderProvider;

  /**
   * Only stores the providers and calls none of them, so creating the injector builds no
   * dependencies. No argument is checked, so a null provider only shows up as a
   * NullPointerException at its get() call in injectMembers.
   */
  public ActivityDrawer_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<AppExitDialog> exitDialogProvider, Provider<AdsManager> mAdsManagerProvider,
      Provider<InAppUpdateManager> inAppUpdatesProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider,
      Provider<AppLocationProvider> appLocationProvider,
      Provider<ThumbMapGenerator> mThumbMapGeneratorProvider,
      Provider<DatabaseMeasuresThumbGenerationObserver> thumbObserverProvider,
      Provider<Account> accountProvider, Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<ImageLoader> loaderProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.exitDialogProvider = exitDialogProvider;
    this.mAdsManagerProvider = mAdsManagerProvider;
    this.inAppUpdatesProvider = inAppUpdatesProvider;
    this.mMultiplePermissionsActivityResultContractProvider = mMultiplePermissionsActivityResultContractProvider;
    this.appLocationProvider = appLocationProvider;
    this.mThumbMapGeneratorProvider = mThumbMapGeneratorProvider;
    this.thumbObserverProvider = thumbObserverProvider;
    this.accountProvider = accountProvider;
    this.mMeasurementImporterProvider = mMeasurementImporterProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.mChoosePictureProvider = mChoosePictureProvider;
    // Every provider field is final, so an injector's wiring cannot change after this constructor
    // returns.
    this.loaderProvider = loaderProvider;
  }

  /**
   * Static factory taking the same twenty providers in the same order as the constructor and
   * passing them through unchanged.
   */
  public static MembersInjector<ActivityDrawer> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<AppExitDialog> exitDialogProvider, Provider<AdsManager> mAdsManagerProvider,
      Provider<InAppUpdateManager> inAppUpdatesProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider,
      Provider<AppLocationProvider> appLocationProvider,
      Provider<ThumbMapGenerator> mThumbMapGeneratorProvider,
      Provider<DatabaseMeasuresThumbGenerationObserver> thumbObserverProvider,
      Provider<Account> accountProvider, Provider<MeasurementImporter> mMeasurementImporterProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<ChoosePicture> mChoosePictureProvider,
      Provider<ImageLoader> loaderProvider) {
    // All twenty provider types differ. Swapping two arguments here, for example mSyncTaskProvider
    // and mFamSynchronizerProvider, fails to compile instead of wiring a value into the wrong
    // field.
    return new ActivityDrawer_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, exitDialogProvider, mAdsManagerProvider, inAppUpdatesProvider, mMultiplePermissionsActivityResultContractProvider, appLocationProvider, mThumbMapGeneratorProvider, thumbObserverProvider, accountProvider, mMeasurementImporterProvider, mUIAnalyticsProvider, mChoosePictureProvider, loaderProvider);
  }

  /**
   * Sets all twenty fields in a fixed order, calling get() once per provider for this instance. If
   * one get() throws, the fields before it keep their new values and the fields after it keep
   * their old ones, so a failed call can leave the activity partly injected.
   */
  @Override
  public void injectMembers(ActivityDrawer instance) {
    // Fields owned by the higher activity types go first: this one through
    // MyAppCompatActivity_MembersInjector, and the next seven through
    // ActivityBase_MembersInjector.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // From here on, each value goes to a static setter of this class that writes a field declared
    // on ActivityDrawer itself.
    injectExitDialog(instance, exitDialogProvider.get());
    injectMAdsManager(instance, mAdsManagerProvider.get());
    injectInAppUpdates(instance, inAppUpdatesProvider.get());
    injectMMultiplePermissionsActivityResultContract(instance, mMultiplePermissionsActivityResultContractProvider.get());
    injectAppLocationProvider(instance, appLocationProvider.get());
    injectMThumbMapGenerator(instance, mThumbMapGeneratorProvider.get());
    injectThumbObserver(instance, thumbObserverProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMMeasurementImporter(instance, mMeasurementImporterProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectMChoosePicture(instance, mChoosePictureProvider.get());
    // The loader comes last, so once injectMembers returns normally, every field this class
    // handles has been set.
    injectLoader(instance, loaderProvider.get());
  }

  /**
   * Each static setter writes its field directly, so the field must keep its name and stay visible
   * from this package. A null value is stored as given, and a null instance throws
   * NullPointerException.
   */
  public static void injectExitDialog(ActivityDrawer instance, AppExitDialog exitDialog) {
    instance.exitDialog = exitDialog;
  }

  public static void injectMAdsManager(ActivityDrawer instance, AdsManager mAdsManager) {
    instance.mAdsManager = mAdsManager;
  }

  public static void injectInAppUpdates(ActivityDrawer instance, InAppUpdateManager inAppUpdates) {
    instance.inAppUpdates = inAppUpdates;
  }

  public static void injectMMultiplePermissionsActivityResultContract(ActivityDrawer instance,
      ActivityResultContracts.RequestMultiplePermissions mMultiplePermissionsActivityResultContract) {
    instance.mMultiplePermissionsActivityResultContract = mMultiplePermissionsActivityResultContract;
  }

  public static void injectAppLocationProvider(ActivityDrawer instance,
      AppLocationProvider appLocationProvider) {
    instance.appLocationProvider = appLocationProvider;
  }

  public static void injectMThumbMapGenerator(ActivityDrawer instance,
      ThumbMapGenerator mThumbMapGenerator) {
    instance.mThumbMapGenerator = mThumbMapGenerator;
  }

  public static void injectThumbObserver(ActivityDrawer instance,
      DatabaseMeasuresThumbGenerationObserver thumbObserver) {
    instance.thumbObserver = thumbObserver;
  }

  public static void injectAccount(ActivityDrawer instance, Account account) {
    instance.account = account;
  }

  public static void injectMMeasurementImporter(ActivityDrawer instance,
      MeasurementImporter mMeasurementImporter) {
    instance.mMeasurementImporter = mMeasurementImporter;
  }

  public static void injectMUIAnalytics(ActivityDrawer instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectMChoosePicture(ActivityDrawer instance, ChoosePicture mChoosePicture) {
    instance.mChoosePicture = mChoosePicture;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.activities.ActivityDrawer.loader")
  @Named("genericImageLoader")
  public static void injectLoader(ActivityDrawer instance, ImageLoader loader) {
    instance.loader = loader;
  }
}
