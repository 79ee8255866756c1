/*
 * Fills the dependency fields of an already constructed MeasureShareManager, either all at once
 * through injectMembers or one at a time through the static inject methods. The static methods
 * assign straight to the manager's fields, so those fields must stay visible within this package
 * for the code to compile. MeasureShareManager_Factory calls the same static methods after
 * constructing a manager, so both routes set the same eleven fields in the same order. No value is
 * checked, so whatever a provider returns, including null, is stored as is.
 */
package lt.bratero.fieldsareameasure.share;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.OkDialog;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

public final class MeasureShareManager_MembersInjector implements MembersInjector<MeasureShareManager> {
  /**
   * Held separately from the format-dialog provider, so the two MultiOptionalDialog fields can
   * come from different providers.
   */
  private final Provider<MultiOptionalDialog> mSelectShareTypeDialogProvider;

  private final Provider<MultiOptionalDialog> mSelectShareFormatDialogProvider;

  private final Provider<CountedProgressDialog> mProgressDialogProvider;

  private final Provider<OkDialog> errorDialogProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<GeometryShareHandler> fieldsShareManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<RlDbProviderLive> mRlDbProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  /**
   * Only keeps the providers; each one is read later, once on every injectMembers call.
   */
  public MeasureShareManager_MembersInjector(
      Provider<MultiOptionalDialog> mSelectShareTypeDialogProvider,
      Provider<MultiOptionalDialog> mSelectShareFormatDialogProvider,
      Provider<CountedProgressDialog> mProgressDialogProvider,
      Provider<OkDialog> errorDialogProvider, Provider<Context> mContextProvider,
      Provider<GeometryShareHandler> fieldsShareManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProvider, Provider<Account> mAccountProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<SyncTask> mSyncTaskProvider) {
    this.mSelectShareTypeDialogProvider = mSelectShareTypeDialogProvider;
    this.mSelectShareFormatDialogProvider = mSelectShareFormatDialogProvider;
    this.mProgressDialogProvider = mProgressDialogProvider;
    this.errorDialogProvider = errorDialogProvider;
    this.mContextProvider = mContextProvider;
    this.fieldsShareManagerProvider = fieldsShareManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mRlDbProvider = mRlDbProvider;
    this.mAccountProvider = mAccountProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
  }

  /**
   * Returns the interface type, so callers see only injectMembers. Arguments must follow the
   * constructor order, because the two MultiOptionalDialog parameters cannot be told apart by
   * type.
   */
  public static MembersInjector<MeasureShareManager> create(
      Provider<MultiOptionalDialog> mSelectShareTypeDialogProvider,
      Provider<MultiOptionalDialog> mSelectShareFormatDialogProvider,
      Provider<CountedProgressDialog> mProgressDialogProvider,
      Provider<OkDialog> errorDialogProvider, Provider<Context> mContextProvider,
      Provider<GeometryShareHandler> fieldsShareManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProvider, Provider<Account> mAccountProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<SyncTask> mSyncTaskProvider) {
    return new MeasureShareManager_MembersInjector(mSelectShareTypeDialogProvider, mSelectShareFormatDialogProvider, mProgressDialogProvider, errorDialogProvider, mContextProvider, fieldsShareManagerProvider, preferencesManagerProvider, mRlDbProvider, mAccountProvider, mFeatureLockManagerProvider, mSyncTaskProvider);
  }

  @Override
  public void injectMembers(MeasureShareManager instance) {
    injectMSelectShareTypeDialog(instance, mSelectShareTypeDialogProvider.get());
    injectMSelectShareFormatDialog(instance, mSelectShareFormatDialogProvider.get());
    injectMProgressDialog(instance, mProgressDialogProvider.get());
    injectErrorDialog(instance, errorDialogProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectFieldsShareManager(instance, fieldsShareManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectMRlDbProvider(instance, mRlDbProvider.get());
    injectMAccount(instance, mAccountProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMSyncTask(instance, mSyncTaskProvider.get());
  }

  /**
   * Each static setter does one plain field write with no check, which is why the factory can call
   * them directly on an instance it built itself.
   */
  public static void injectMSelectShareTypeDialog(MeasureShareManager instance,
      MultiOptionalDialog mSelectShareTypeDialog) {
    instance.mSelectShareTypeDialog = mSelectShareTypeDialog;
  }

  public static void injectMSelectShareFormatDialog(MeasureShareManager instance,
      MultiOptionalDialog mSelectShareFormatDialog) {
    instance.mSelectShareFormatDialog = mSelectShareFormatDialog;
  }

  public static void injectMProgressDialog(MeasureShareManager instance,
      CountedProgressDialog mProgressDialog) {
    instance.mProgressDialog = mProgressDialog;
  }

  public static void injectErrorDialog(MeasureShareManager instance, OkDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  /**
   * Stores the Context exactly as given, so the manager keeps a reference to whichever Context the
   * provider supplies.
   */
  public static void injectMContext(MeasureShareManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  /**
   * The GeometryShareHandler argument lands in the field named fieldsShareManager; the parameter
   * name follows the field, not the type.
   */
  public static void injectFieldsShareManager(MeasureShareManager instance,
      GeometryShareHandler fieldsShareManager) {
    instance.fieldsShareManager = fieldsShareManager;
  }

  public static void injectPreferencesManager(MeasureShareManager instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectMRlDbProvider(MeasureShareManager instance, RlDbProviderLive mRlDbProvider) {
    instance.mRlDbProvider = mRlDbProvider;
  }

  public static void injectMAccount(MeasureShareManager instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMFeatureLockManager(MeasureShareManager instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMSyncTask(MeasureShareManager instance, SyncTask mSyncTask) {
    instance.mSyncTask = mSyncTask;
  }
}
