/*
 * Fills the dependency fields of an ActivityJPGExport from thirteen providers supplied at
 * construction. injectMembers first passes the eight ancestor-class values to the setters of
 * MyAppCompatActivity_MembersInjector and ActivityBase_MembersInjector. It then sets the five
 * fields ActivityJPGExport declares itself, through the static setters at the bottom of this
 * class. The providers are stored once and read again on every injection, so the class keeps no
 * injected values of its own.
 */
package lt.bratero.fieldsareameasure.views.activities;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;
import lt.bratero.fieldsareameasure.core.billing.GetProductsTask;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.login.SubscriptionSynchronizer;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Only final provider references are kept, so a single instance can be reused for every
 * ActivityJPGExport it injects.
 */
public final class ActivityJPGExport_MembersInjector implements MembersInjector<ActivityJPGExport> {
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<FamSynchronizer> mFamSynchronizerProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<GetProductsTask> mGetProductsTaskProvider;

  private final Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider;

  /**
   * Providers from here down serve fields of ActivityJPGExport itself. The eight above feed
   * inherited fields, in the same order used by the other activity injectors in this package.
   */
  private final Provider<RlDbProviderLive> dbProviderLiveProvider;

  private final Provider<UnitsRenderersFactory> renderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<CountedProgressDialog> progressDialogProvider;

  /**
   * Arguments bind to fields by position. Because all thirteen types differ, reordering them here
   * causes a compile error rather than a crossed field.
   */
  public ActivityJPGExport_MembersInjector(Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider,
      Provider<UnitsRenderersFactory> renderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<CountedProgressDialog> progressDialogProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.mFamSynchronizerProvider = mFamSynchronizerProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mGetProductsTaskProvider = mGetProductsTaskProvider;
    this.mSubscriptionSynchronizerProvider = mSubscriptionSynchronizerProvider;
    this.dbProviderLiveProvider = dbProviderLiveProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.unitsProvider = unitsProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  /**
   * This static entry point forwards its arguments to the constructor unchanged and exposes the
   * result as the MembersInjector interface.
   */
  public static MembersInjector<ActivityJPGExport> create(
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AccountUpdater> accountUpdaterProvider, Provider<SyncTask> mSyncTaskProvider,
      Provider<FamSynchronizer> mFamSynchronizerProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<GetProductsTask> mGetProductsTaskProvider,
      Provider<SubscriptionSynchronizer> mSubscriptionSynchronizerProvider,
      Provider<RlDbProviderLive> dbProviderLiveProvider,
      Provider<UnitsRenderersFactory> renderersFactoryProvider, Provider<Units> unitsProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<CountedProgressDialog> progressDialogProvider) {
    return new ActivityJPGExport_MembersInjector(mPreferencesManagerProvider, accountUpdaterProvider, mSyncTaskProvider, mFamSynchronizerProvider, mFeatureLockManagerProvider, mBillingManagerProvider, mGetProductsTaskProvider, mSubscriptionSynchronizerProvider, dbProviderLiveProvider, renderersFactoryProvider, unitsProvider, mMeasureShareManagerProvider, progressDialogProvider);
  }

  /**
   * Requests each provider once per call, in a fixed order. If any get throws, fields assigned
   * before it stay set and those after it keep their previous values.
   */
  @Override
  public void injectMembers(ActivityJPGExport instance) {
    // Inherited fields are set before the activity's own, through setters owned by the injectors
    // of the ancestor classes.
    MyAppCompatActivity_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    ActivityBase_MembersInjector.injectAccountUpdater(instance, accountUpdaterProvider.get());
    ActivityBase_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    ActivityBase_MembersInjector.injectMFamSynchronizer(instance, mFamSynchronizerProvider.get());
    ActivityBase_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    ActivityBase_MembersInjector.injectMBillingManager(instance, mBillingManagerProvider.get());
    ActivityBase_MembersInjector.injectMGetProductsTask(instance, mGetProductsTaskProvider.get());
    ActivityBase_MembersInjector.injectMSubscriptionSynchronizer(instance, mSubscriptionSynchronizerProvider.get());
    // The five fields declared by ActivityJPGExport follow, each set through its own setter below.
    injectDbProviderLive(instance, dbProviderLiveProvider.get());
    injectRenderersFactory(instance, renderersFactoryProvider.get());
    injectUnits(instance, unitsProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  /**
   * These are plain field assignments with no null checks, so the target fields must be visible
   * from this package. The setters are static so that an injector for a subclass can reuse them.
   */
  public static void injectDbProviderLive(ActivityJPGExport instance,
      RlDbProviderLive dbProviderLive) {
    instance.dbProviderLive = dbProviderLive;
  }

  public static void injectRenderersFactory(ActivityJPGExport instance,
      UnitsRenderersFactory renderersFactory) {
    instance.renderersFactory = renderersFactory;
  }

  public static void injectUnits(ActivityJPGExport instance, Units units) {
    instance.units = units;
  }

  public static void injectMMeasureShareManager(ActivityJPGExport instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  /**
   * Sets the dialog object the activity uses. Whether each activity gets its own dialog or a
   * shared one depends on the binding behind progressDialogProvider, not on this setter.
   */
  public static void injectProgressDialog(ActivityJPGExport instance,
      CountedProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
