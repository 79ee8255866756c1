/*
 * Fills the dependency fields of an ActivityImportSelection from seventeen providers. The
 * providers are passed in once, through the constructor or the static create factory, and kept in
 * final fields. Each call to injectMembers asks every provider for a value and stores it in the
 * activity. Fields declared on the activity's ancestors are set through the static setters of
 * MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector. The activity's own fields
 * are set through the static setters at the end of this class, so ancestor fields are always
 * written first.
 */
package lt.bratero.fieldsareameasure.views.activities;

import coil3.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

import javax.inject.Named;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.measurement_import.FieldsImport;
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportManager;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;
import lt.bratero.fieldsareameasure.utils.thumbster.ThumbMapGenerator;

/**
 * The class holds no state besides the providers, so one instance can inject any number of
 * activities. Every injectMembers call reads the providers again instead of keeping values here.
 */
public final class ActivityImportSelection_MembersInjector implements MembersInjector<ActivityImportSelection> {
  /**
   * The first eight providers feed fields inherited from the activity's ancestor classes. Their
   * order matches the constructor parameters and the calls at the top of injectMembers.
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
   * The remaining providers feed fields declared on ActivityImportSelection itself, each through
   * one of the static setters below.
   */
  private final Provider<FieldsImportManager> importManagerProvider;

  private final Provider<FieldsImport> mFieldsImportProvider;

  private final Provider<YesNoDialog> mCancelApprovalDialogProvider;

  private final Provider<Units> mUnitsProvider;

  private final Provider<ThumbMapGenerator> mMapThumbGenerationManagerProvider;

  private final Provider<ImageLoader> thumbImageLoaderProvider;

  private final Provider<RlDbProviderLive> databaseProvider;

  /**
   * This is a second FamSynchronizer provider, separate from mFamSynchronizerProvider. That one
   * fills the inherited mFamSynchronizer field, while this one fills the activity's own
   * famSynchronizer field. Whether both fields end up pointing to one object depends on the
   * binding, not on this class.
   */
  private final Provider<FamSynchronizer> famSynchronizerProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  /**
   * Arguments bind to fields by position, so this list, create and the field list must stay in the
   * same order. Two parameters share the FamSynchronizer type, so swapping them would still
   * compile but would send each value to the other field.
   */
  public ActivityImportSelection_MembersInjector(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<FieldsImportManager> importManagerProvider,
      Provider<FieldsImport> mFieldsImportProvider,
      Provider<YesNoDialog> mCancelApprovalDialogProvider, Provider<Units> mUnitsProvider,
      Provider<ThumbMapGenerator> mMapThumbGenerationManagerProvider,
      Provider<ImageLoader> thumbImageLoaderProvider,
      Provider<RlDbProviderLive> databaseProvider, Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.importManagerProvider = importManagerProvider;
    this.mFieldsImportProvider = mFieldsImportProvider;
    this.mCancelApprovalDialogProvider = mCancelApprovalDialogProvider;
    this.mUnitsProvider = mUnitsProvider;
    this.mMapThumbGenerationManagerProvider = mMapThumbGenerationManagerProvider;
    this.thumbImageLoaderProvider = thumbImageLoaderProvider;
    this.databaseProvider = databaseProvider;
    this.famSynchronizerProvider = famSynchronizerProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  /**
   * This static factory only forwards its seventeen arguments to the constructor in the same
   * order, and returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<ActivityImportSelection> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<FieldsImportManager> importManagerProvider,
      Provider<FieldsImport> mFieldsImportProvider,
      Provider<YesNoDialog> mCancelApprovalDialogProvider, Provider<Units> mUnitsProvider,
      Provider<ThumbMapGenerator> mMapThumbGenerationManagerProvider,
      Provider<ImageLoader> thumbImageLoaderProvider,
      Provider<RlDbProviderLive> databaseProvider, Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new ActivityImportSelection_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, importManagerProvider, mFieldsImportProvider, mCancelApprovalDialogProvider, mUnitsProvider, mMapThumbGenerationManagerProvider, thumbImageLoaderProvider, databaseProvider, famSynchronizerProvider, uiAnalyticsProvider);
  }

  /**
   * Calls get on each provider exactly once per invocation and writes each result straight into
   * the instance. If a provider throws, the sequence stops: fields assigned before it stay set and
   * later fields are left untouched.
   */
  @Override
  public void injectMembers(ActivityImportSelection instance) {
    // Ancestor fields go first. They are set through the injectors of MyAppCompatActivity and
    // ActivityBase, which own the setters for the fields those classes declare.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // From here on the fields belong to ActivityImportSelection and are set by this class's own
    // setters.
    injectImportManager(instance, importManagerProvider.get());
    injectMFieldsImport(instance, mFieldsImportProvider.get());
    injectMCancelApprovalDialog(instance, mCancelApprovalDialogProvider.get());
    injectMUnits(instance, mUnitsProvider.get());
    injectMMapThumbGenerationManager(instance, mMapThumbGenerationManagerProvider.get());
    injectThumbImageLoader(instance, thumbImageLoaderProvider.get());
    injectDatabaseProvider(instance, databaseProvider.get());
    injectFamSynchronizer(instance, famSynchronizerProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly, with no null check, so the target field must be
   * reachable from this package. Because the setters are static, injectors of classes extending
   * ActivityImportSelection can call them, just as the ancestor setters are called above.
   */
  public static void injectImportManager(ActivityImportSelection instance,
      FieldsImportManager importManager) {
    instance.importManager = importManager;
  }

  public static void injectMFieldsImport(ActivityImportSelection instance,
      FieldsImport mFieldsImport) {
    instance.mFieldsImport = mFieldsImport;
  }

  public static void injectMCancelApprovalDialog(ActivityImportSelection instance,
      YesNoDialog mCancelApprovalDialog) {
    instance.mCancelApprovalDialog = mCancelApprovalDialog;
  }

  public static void injectMUnits(ActivityImportSelection instance, Units mUnits) {
    instance.mUnits = mUnits;
  }

  public static void injectMMapThumbGenerationManager(ActivityImportSelection instance,
      ThumbMapGenerator mMapThumbGenerationManager) {
    instance.mMapThumbGenerationManager = mMapThumbGenerationManager;
  }

  /**
   * The Named qualifier records that the ImageLoader wanted here is the one bound under the name
   * thumbGenerator, not any other ImageLoader binding. The thumbImageLoaderProvider passed in must
   * therefore come from that named binding.
   */
  @Named("thumbGenerator")
  public static void injectThumbImageLoader(ActivityImportSelection instance,
      ImageLoader thumbImageLoader) {
    instance.thumbImageLoader = thumbImageLoader;
  }

  public static void injectDatabaseProvider(ActivityImportSelection instance,
      RlDbProviderLive databaseProvider) {
    instance.databaseProvider = databaseProvider;
  }

  public static void injectFamSynchronizer(ActivityImportSelection instance,
      FamSynchronizer famSynchronizer) {
    instance.famSynchronizer = famSynchronizer;
  }

  public static void injectUiAnalytics(ActivityImportSelection instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
