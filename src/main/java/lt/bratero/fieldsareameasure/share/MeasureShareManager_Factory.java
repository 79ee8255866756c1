/*
 * Builds a MeasureShareManager by calling its no-argument constructor and then filling its eleven
 * dependency fields from the stored providers. The constructor and create only capture the
 * providers, and nothing is fetched until get runs. Each get call asks every provider once, in
 * field order, and writes the results through the static setters of
 * MeasureShareManager_MembersInjector. Whether two get calls share dependency objects depends only
 * on what the providers return.
 */
package lt.bratero.fieldsareameasure.share;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.OkDialog;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

public final class MeasureShareManager_Factory implements Factory<MeasureShareManager> {
  /**
   * Two providers of the same MultiOptionalDialog type are kept apart, so the share-type field and
   * the share-format field are each filled from their own provider.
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
   * Only stores the providers and calls none of them, so creating the factory does not create any
   * dependency.
   */
  public MeasureShareManager_Factory(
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

  @Override
  public MeasureShareManager get() {
    // The object is built first without any of the fields this factory sets, and each line below
    // fills one field, so the instance is complete only after the last injection returns.
    MeasureShareManager instance = newInstance();
    MeasureShareManager_MembersInjector.injectMSelectShareTypeDialog(instance, mSelectShareTypeDialogProvider.get());
    MeasureShareManager_MembersInjector.injectMSelectShareFormatDialog(instance, mSelectShareFormatDialogProvider.get());
    MeasureShareManager_MembersInjector.injectMProgressDialog(instance, mProgressDialogProvider.get());
    MeasureShareManager_MembersInjector.injectErrorDialog(instance, errorDialogProvider.get());
    MeasureShareManager_MembersInjector.injectMContext(instance, mContextProvider.get());
    MeasureShareManager_MembersInjector.injectFieldsShareManager(instance, fieldsShareManagerProvider.get());
    MeasureShareManager_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    MeasureShareManager_MembersInjector.injectMRlDbProvider(instance, mRlDbProvider.get());
    MeasureShareManager_MembersInjector.injectMAccount(instance, mAccountProvider.get());
    MeasureShareManager_MembersInjector.injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    MeasureShareManager_MembersInjector.injectMSyncTask(instance, mSyncTaskProvider.get());
    // A fresh instance is returned on every call because newInstance always uses new; only the
    // injected dependencies may be shared between instances.
    return instance;
  }

  /**
   * Takes the parameters in the same order as the constructor. The first two share a type, so
   * swapping them would still compile but would put the format dialog in the type field.
   */
  public static MeasureShareManager_Factory create(
      Provider<MultiOptionalDialog> mSelectShareTypeDialogProvider,
      Provider<MultiOptionalDialog> mSelectShareFormatDialogProvider,
      Provider<CountedProgressDialog> mProgressDialogProvider,
      Provider<OkDialog> errorDialogProvider, Provider<Context> mContextProvider,
      Provider<GeometryShareHandler> fieldsShareManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<RlDbProviderLive> mRlDbProvider, Provider<Account> mAccountProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<SyncTask> mSyncTaskProvider) {
    return new MeasureShareManager_Factory(mSelectShareTypeDialogProvider, mSelectShareFormatDialogProvider, mProgressDialogProvider, errorDialogProvider, mContextProvider, fieldsShareManagerProvider, preferencesManagerProvider, mRlDbProvider, mAccountProvider, mFeatureLockManagerProvider, mSyncTaskProvider);
  }

  /**
   * Returns an instance without any of the fields this factory fills, so a caller that uses it
   * directly must inject the members before the manager is used.
   */
  public static MeasureShareManager newInstance() {
    return new MeasureShareManager();
  }
}
