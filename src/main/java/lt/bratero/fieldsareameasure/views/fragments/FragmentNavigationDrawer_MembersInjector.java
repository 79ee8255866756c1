/*
 * Fills eleven fields of FragmentNavigationDrawer. The constructor, and create, which just calls
 * it, keep one provider per field. injectMembers then calls get() on each provider in turn, from
 * account to mMeasurementImporter, and hands the value to a static setter that writes the field
 * directly. The setters carry @InjectedFieldSignature naming their field. The loader setter also
 * carries @Named("genericImageLoader"), the qualifier of the ImageLoader it expects.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import javax.inject.Named;
import coil3.ImageLoader;
import lt.aldeto.libraries.synchronization.Synchronizer;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog;
import lt.bratero.fieldsareameasure.fam_user.FamUserPrefs;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.login.AccountUpdater;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.synchro.SyncTask;

/**
 * Sets the injected fields of FragmentNavigationDrawer, written like the other members injectors.
 */
public final class FragmentNavigationDrawer_MembersInjector implements MembersInjector<FragmentNavigationDrawer> {
  /**
   * One provider per injected field. Each is held for the injector's lifetime and asked again on
   * every injectMembers call.
   */
  private final Provider<Account> accountProvider;

  private final Provider<Synchronizer> synchronizerProvider;

  private final Provider<UIAnalytics> uIAnalyticsProvider;

  /**
   * Provider for the named ImageLoader that injectLoader expects; its type alone does not say
   * which binding it is.
   */
  private final Provider<ImageLoader> loaderProvider;

  private final Provider<AccountUpdater> accountUpdaterProvider;

  private final Provider<FamUserPrefs> mFamUserPrefsProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  /**
   * The dialog is held as a provider, so each injectMembers call takes whatever instance the
   * provider returns at that moment.
   */
  private final Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider;

  private final Provider<SyncTask> mSyncTaskProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<MeasurementImporter> mMeasurementImporterProvider;

  /**
   * Eleven providers, stored in parameter order. Every provider has its own type, so passing two
   * in swapped positions fails to compile.
   */
  public FragmentNavigationDrawer_MembersInjector(Provider<Account> accountProvider, Provider<Synchronizer> synchronizerProvider, Provider<UIAnalytics> uIAnalyticsProvider, Provider<ImageLoader> loaderProvider, Provider<AccountUpdater> accountUpdaterProvider, Provider<FamUserPrefs> mFamUserPrefsProvider, Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider, Provider<SyncTask> mSyncTaskProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<MeasurementImporter> mMeasurementImporterProvider) {
    this.accountProvider = accountProvider;
    this.synchronizerProvider = synchronizerProvider;
    this.uIAnalyticsProvider = uIAnalyticsProvider;
    this.loaderProvider = loaderProvider;
    this.accountUpdaterProvider = accountUpdaterProvider;
    this.mFamUserPrefsProvider = mFamUserPrefsProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mLoginSuggestionDialogProvider = mLoginSuggestionDialogProvider;
    this.mSyncTaskProvider = mSyncTaskProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mMeasurementImporterProvider = mMeasurementImporterProvider;
  }

  /**
   * A static factory taking the same eleven providers in the same order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<FragmentNavigationDrawer> create(Provider<Account> accountProvider, Provider<Synchronizer> synchronizerProvider, Provider<UIAnalytics> uIAnalyticsProvider, Provider<ImageLoader> loaderProvider, Provider<AccountUpdater> accountUpdaterProvider, Provider<FamUserPrefs> mFamUserPrefsProvider, Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<LoginSuggestionDialog> mLoginSuggestionDialogProvider, Provider<SyncTask> mSyncTaskProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<MeasurementImporter> mMeasurementImporterProvider) {
    return new FragmentNavigationDrawer_MembersInjector(accountProvider, synchronizerProvider, uIAnalyticsProvider, loaderProvider, accountUpdaterProvider, mFamUserPrefsProvider, mFeatureLockManagerProvider, mLoginSuggestionDialogProvider, mSyncTaskProvider, rlDbProviderLiveProvider, mMeasurementImporterProvider);
  }

  @Override
  public void injectMembers(FragmentNavigationDrawer instance) {
    // Fields are set one after another in this fixed order. If a provider throws, the fields
    // before it stay set and those after it keep whatever they held.
    injectAccount(instance, accountProvider.get());
    injectSynchronizer(instance, synchronizerProvider.get());
    injectUIAnalytics(instance, uIAnalyticsProvider.get());
    // The loader value comes from loaderProvider, so it is that provider, not the setter's @Named
    // tag, that decides which ImageLoader is used.
    injectLoader(instance, loaderProvider.get());
    injectAccountUpdater(instance, accountUpdaterProvider.get());
    injectMFamUserPrefs(instance, mFamUserPrefsProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMLoginSuggestionDialog(instance, mLoginSuggestionDialogProvider.get());
    injectMSyncTask(instance, mSyncTaskProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    // The last setter run, so mMeasurementImporter is the final field to be filled.
    injectMMeasurementImporter(instance, mMeasurementImporterProvider.get());
  }

  /**
   * Static and public, so a field can be set without building this injector, as
   * OpenAppAdActivity_MembersInjector does for its inherited field.
   */
  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.account")
  public static void injectAccount(FragmentNavigationDrawer instance, Account account) {
    // A plain field assignment with no null check; the field must be visible from this package.
    instance.account = account;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.synchronizer")
  public static void injectSynchronizer(FragmentNavigationDrawer instance, Synchronizer synchronizer) {
    instance.synchronizer = synchronizer;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.uIAnalytics")
  public static void injectUIAnalytics(FragmentNavigationDrawer instance, UIAnalytics uIAnalytics) {
    instance.uIAnalytics = uIAnalytics;
  }

  /**
   * The qualifier is only an annotation here; the body assigns whatever ImageLoader it receives.
   */
  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.loader")
  @Named("genericImageLoader")
  public static void injectLoader(FragmentNavigationDrawer instance, ImageLoader loader) {
    instance.loader = loader;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.accountUpdater")
  public static void injectAccountUpdater(FragmentNavigationDrawer instance, AccountUpdater accountUpdater) {
    instance.accountUpdater = accountUpdater;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.mFamUserPrefs")
  public static void injectMFamUserPrefs(FragmentNavigationDrawer instance, FamUserPrefs mFamUserPrefs) {
    // Each setter writes exactly one field and returns nothing; the instance's other fields are
    // left untouched.
    instance.mFamUserPrefs = mFamUserPrefs;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.mFeatureLockManager")
  public static void injectMFeatureLockManager(FragmentNavigationDrawer instance, FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.mLoginSuggestionDialog")
  public static void injectMLoginSuggestionDialog(FragmentNavigationDrawer instance, LoginSuggestionDialog mLoginSuggestionDialog) {
    instance.mLoginSuggestionDialog = mLoginSuggestionDialog;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.mSyncTask")
  public static void injectMSyncTask(FragmentNavigationDrawer instance, SyncTask mSyncTask) {
    instance.mSyncTask = mSyncTask;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.rlDbProviderLive")
  public static void injectRlDbProviderLive(FragmentNavigationDrawer instance, RlDbProviderLive rlDbProviderLive) {
    // The field has the same name as in FragmentGroups, but it is set here through this class's
    // own setter for FragmentNavigationDrawer.
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentNavigationDrawer.mMeasurementImporter")
  public static void injectMMeasurementImporter(FragmentNavigationDrawer instance, MeasurementImporter mMeasurementImporter) {
    instance.mMeasurementImporter = mMeasurementImporter;
  }
}
