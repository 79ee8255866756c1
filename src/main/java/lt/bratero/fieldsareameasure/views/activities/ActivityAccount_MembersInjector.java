/*
 * Fills the injected fields of an ActivityAccount from eighteen providers that are stored at
 * construction. A caller builds it through create or the constructor, then calls injectMembers for
 * each activity instance; that method asks every provider for one value and stores it. The first
 * eight values go into inherited fields through the static setters of
 * MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector. The other ten go through
 * this class's own static setters, which assign ActivityAccount fields directly. Those setters are
 * public and static, so they can be called without an injector instance, in the same way this
 * class calls ActivityBase's.
 */
package lt.bratero.fieldsareameasure.views.activities;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.account_sdk.use_case.upload.AvatarReplacementTask;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.utils.picture.ChoosePicture;

/**
 * Holds only providers, and no value is fetched until injectMembers runs, so building the injector
 * creates none of the dependencies.
 */
public final class ActivityAccount_MembersInjector implements MembersInjector<ActivityAccount> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * Feeds ActivityBase's accountUpdater field. mAccountUpdaterProvider below feeds
   * ActivityAccount's own mAccountUpdater, so the two fields are filled by separate get calls even
   * though both hold an AccountUpdater.
   */
  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  /**
   * Feeds the inherited mFeatureLockManager. featureLockManagerProvider feeds ActivityAccount's
   * own featureLockManager through a separate get call.
   */
  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AccountUpdater> mAccountUpdaterProvider;

  private final Provider<UIAnalytics> mUiAnalyticsProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<MultiOptionalDialog> mLogoutDialogProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<FeatureLockManager> featureLockManagerProvider;

  /**
   * Expected to supply the ImageLoader qualified as genericImageLoader, the name recorded on
   * injectImageLoader. The type alone does not tell it apart from the authorizedImageLoader
   * binding that ActivityDistanceSave receives.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Typed ChoosePicture, but its value is stored in the imagePicker field.
   */
  private final Provider<ChoosePicture> imagePickerProvider;

  private final Provider<AvatarReplacementTask> mAvatarReplacementTaskProvider;

  /**
   * Parameters are matched by position to the fields. Swapping accountUpdaterProvider with
   * mAccountUpdaterProvider, or the two FeatureLockManager providers, still compiles because the
   * types match, yet each value would land in the other field.
   */
  public ActivityAccount_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<Account> accountProvider, Provider<AccountUpdater> mAccountUpdaterProvider,
      Provider<UIAnalytics> mUiAnalyticsProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<FeatureLockManager> featureLockManagerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ChoosePicture> imagePickerProvider,
      Provider<AvatarReplacementTask> mAvatarReplacementTaskProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.accountProvider = accountProvider;
    this.mAccountUpdaterProvider = mAccountUpdaterProvider;
    this.mUiAnalyticsProvider = mUiAnalyticsProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mLogoutDialogProvider = mLogoutDialogProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.featureLockManagerProvider = featureLockManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imagePickerProvider = imagePickerProvider;
    this.mAvatarReplacementTaskProvider = mAvatarReplacementTaskProvider;
  }

  /**
   * Forwards all eighteen arguments unchanged and in the same order, so any reordering must be
   * made in both this method and the constructor.
   */
  public static MembersInjector<ActivityAccount> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<Account> accountProvider, Provider<AccountUpdater> mAccountUpdaterProvider,
      Provider<UIAnalytics> mUiAnalyticsProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<FeatureLockManager> featureLockManagerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ChoosePicture> imagePickerProvider,
      Provider<AvatarReplacementTask> mAvatarReplacementTaskProvider) {
    return new ActivityAccount_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, accountProvider, mAccountUpdaterProvider, mUiAnalyticsProvider, rlDbProviderLiveProvider, mLogoutDialogProvider, mYesNoDialogProvider, featureLockManagerProvider, imageLoaderProvider, imagePickerProvider, mAvatarReplacementTaskProvider);
  }

  /**
   * Calls get on each provider exactly once per call. Injecting the same activity twice fetches a
   * new set of values and overwrites the earlier ones. Whether those values are new objects
   * depends on each provider's binding.
   */
  @Override
  public void injectMembers(ActivityAccount instance) {
    // Inherited fields are filled first: the MyAppCompatActivity field, then the ActivityBase
    // ones. ActivityBase_MembersInjector's setters accept this instance because ActivityAccount is
    // an ActivityBase.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // From here on, only fields declared on ActivityAccount are set.
    injectAccount(instance, accountProvider.get());
    injectMAccountUpdater(instance, mAccountUpdaterProvider.get());
    injectMUiAnalytics(instance, mUiAnalyticsProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMLogoutDialog(instance, mLogoutDialogProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectFeatureLockManager(instance, featureLockManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectImagePicker(instance, imagePickerProvider.get());
    injectMAvatarReplacementTask(instance, mAvatarReplacementTaskProvider.get());
  }

  /**
   * Assigns the fetched value as is, with no null check. The field must stay visible from this
   * package in ActivityAccount, and the same holds for every setter below; making such a field
   * private breaks its setter.
   */
  public static void injectAccount(ActivityAccount instance, Account account) {
    instance.account = account;
  }

  public static void injectMAccountUpdater(ActivityAccount instance,
      AccountUpdater mAccountUpdater) {
    instance.mAccountUpdater = mAccountUpdater;
  }

  public static void injectMUiAnalytics(ActivityAccount instance, UIAnalytics mUiAnalytics) {
    instance.mUiAnalytics = mUiAnalytics;
  }

  public static void injectRlDbProviderLive(ActivityAccount instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMLogoutDialog(ActivityAccount instance,
      MultiOptionalDialog mLogoutDialog) {
    instance.mLogoutDialog = mLogoutDialog;
  }

  public static void injectMYesNoDialog(ActivityAccount instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectFeatureLockManager(ActivityAccount instance,
      FeatureLockManager featureLockManager) {
    instance.featureLockManager = featureLockManager;
  }

  /**
   * The qualifier on this setter names the ImageLoader binding this field takes, here
   * genericImageLoader, while ActivityDistanceSave takes authorizedImageLoader.
   */
  @Named("genericImageLoader")
  public static void injectImageLoader(ActivityAccount instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImagePicker(ActivityAccount instance, ChoosePicture imagePicker) {
    instance.imagePicker = imagePicker;
  }

  public static void injectMAvatarReplacementTask(ActivityAccount instance,
      AvatarReplacementTask mAvatarReplacementTask) {
    instance.mAvatarReplacementTask = mAvatarReplacementTask;
  }
}
