/*
 * Fills the dependency fields of a FragmentSettings instance from seventeen javax.inject
 * providers, as a Dagger MembersInjector. The providers are handed in once, through create or the
 * constructor, and kept unchanged in final fields. Each injectMembers call then asks every
 * provider for a value and passes it to a matching static inject method that writes one field of
 * the fragment. The static methods also work on their own, so a caller can set a single field
 * without building the injector. Values are fetched when injection runs, not when the injector is
 * built, so each call gets whatever the providers return at that moment.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import lt.aldeto.libraries.account_sdk.use_case.delete.DeleteAccountTask;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.LabelEnablingDialog;
import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog;
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;
import lt.bratero.fieldsareameasure.dialogs.MultiOptionalExpandableDialog;
import lt.bratero.fieldsareameasure.dialogs.ProgressDialog;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.dialogs.language.LanguageSelectionDialog;
import lt.bratero.fieldsareameasure.dialogs.units.UnitSelectionDialog;
import lt.bratero.fieldsareameasure.login.Account;

/**
 * The only state is the set of final provider fields, so one injector can be reused for any number
 * of fragments.
 */
public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  /**
   * Each field below holds a provider, not a dependency; nothing is resolved until injectMembers
   * calls get on it.
   */
  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RlDbProviderLive> mRlDbProviderLiveProvider;

  private final Provider<YesNoDialog> mYesNoDialogProvider;

  private final Provider<MultiOptionalDialog> mLogoutDialogProvider;

  private final Provider<MultiOptionalExpandableDialog> mLongClickOptsDialogProvider;

  private final Provider<DeleteAccountTask> mDeleteAccountTaskProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  private final Provider<ProgressDialog> mProgressDialogProvider;

  private final Provider<LanguageSelectionDialog> displayLanguageDialogProvider;

  /**
   * Same type as distanceUnitsDialogProvider: only its position in the constructor arguments tells
   * the area dialog apart from the distance dialog.
   */
  private final Provider<UnitSelectionDialog> areaUnitsDialogProvider;

  /**
   * Fed from the slot right after areaUnitsDialogProvider; the type system cannot catch the two
   * being swapped.
   */
  private final Provider<UnitSelectionDialog> distanceUnitsDialogProvider;

  private final Provider<MapColorsDialog> mapColorsOptionsDialogProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<LocationPermissionDialog> mLocationPermissionDialogProvider;

  private final Provider<LabelEnablingDialog> mLabelEnablingDialogProvider;

  /**
   * Supplies the contract for asking for several runtime permissions in one request, so the
   * fragment receives it ready-made.
   */
  private final Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider;

  /**
   * Stores each provider without calling it, so building the injector creates no dependencies. The
   * argument order must match the field list; the two UnitSelectionDialog providers share a type,
   * so swapping them still compiles but gives the fragment the area dialog where it expects the
   * distance one.
   */
  public FragmentSettings_MembersInjector(Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<Account> accountProvider, Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<MultiOptionalExpandableDialog> mLongClickOptsDialogProvider,
      Provider<DeleteAccountTask> mDeleteAccountTaskProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<ProgressDialog> mProgressDialogProvider,
      Provider<LanguageSelectionDialog> displayLanguageDialogProvider,
      Provider<UnitSelectionDialog> areaUnitsDialogProvider,
      Provider<UnitSelectionDialog> distanceUnitsDialogProvider,
      Provider<MapColorsDialog> mapColorsOptionsDialogProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<LocationPermissionDialog> mLocationPermissionDialogProvider,
      Provider<LabelEnablingDialog> mLabelEnablingDialogProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider) {
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.accountProvider = accountProvider;
    this.mRlDbProviderLiveProvider = mRlDbProviderLiveProvider;
    this.mYesNoDialogProvider = mYesNoDialogProvider;
    this.mLogoutDialogProvider = mLogoutDialogProvider;
    this.mLongClickOptsDialogProvider = mLongClickOptsDialogProvider;
    this.mDeleteAccountTaskProvider = mDeleteAccountTaskProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
    this.mProgressDialogProvider = mProgressDialogProvider;
    this.displayLanguageDialogProvider = displayLanguageDialogProvider;
    this.areaUnitsDialogProvider = areaUnitsDialogProvider;
    this.distanceUnitsDialogProvider = distanceUnitsDialogProvider;
    this.mapColorsOptionsDialogProvider = mapColorsOptionsDialogProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mLocationPermissionDialogProvider = mLocationPermissionDialogProvider;
    this.mLabelEnablingDialogProvider = mLabelEnablingDialogProvider;
    this.mMultiplePermissionsActivityResultContractProvider = mMultiplePermissionsActivityResultContractProvider;
  }

  /**
   * Static factory that passes its arguments unchanged and in the same order to the constructor.
   * It returns the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<FragmentSettings> create(
      Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<Account> accountProvider,
      Provider<RlDbProviderLive> mRlDbProviderLiveProvider,
      Provider<YesNoDialog> mYesNoDialogProvider,
      Provider<MultiOptionalDialog> mLogoutDialogProvider,
      Provider<MultiOptionalExpandableDialog> mLongClickOptsDialogProvider,
      Provider<DeleteAccountTask> mDeleteAccountTaskProvider,
      Provider<UIAnalytics> uiAnalyticsProvider, Provider<ProgressDialog> mProgressDialogProvider,
      Provider<LanguageSelectionDialog> displayLanguageDialogProvider,
      Provider<UnitSelectionDialog> areaUnitsDialogProvider,
      Provider<UnitSelectionDialog> distanceUnitsDialogProvider,
      Provider<MapColorsDialog> mapColorsOptionsDialogProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<LocationPermissionDialog> mLocationPermissionDialogProvider,
      Provider<LabelEnablingDialog> mLabelEnablingDialogProvider,
      Provider<ActivityResultContracts.RequestMultiplePermissions> mMultiplePermissionsActivityResultContractProvider) {
    return new FragmentSettings_MembersInjector(mFeatureLockManagerProvider, accountProvider, mRlDbProviderLiveProvider, mYesNoDialogProvider, mLogoutDialogProvider, mLongClickOptsDialogProvider, mDeleteAccountTaskProvider, uiAnalyticsProvider, mProgressDialogProvider, displayLanguageDialogProvider, areaUnitsDialogProvider, distanceUnitsDialogProvider, mapColorsOptionsDialogProvider, mPreferencesManagerProvider, mLocationPermissionDialogProvider, mLabelEnablingDialogProvider, mMultiplePermissionsActivityResultContractProvider);
  }

  /**
   * Pulls one value from each provider and writes it into the fragment, in the same order as the
   * fields are declared. If a provider throws, the fields already written stay set and the later
   * ones keep their old values, so a partly filled fragment can result. Calling this again
   * replaces every field with new provider results.
   */
  @Override
  public void injectMembers(FragmentSettings instance) {
    // The feature lock manager is fetched and written first; the fragment should not read any of
    // these fields before this method returns.
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMRlDbProviderLive(instance, mRlDbProviderLiveProvider.get());
    injectMYesNoDialog(instance, mYesNoDialogProvider.get());
    injectMLogoutDialog(instance, mLogoutDialogProvider.get());
    injectMLongClickOptsDialog(instance, mLongClickOptsDialogProvider.get());
    injectMDeleteAccountTask(instance, mDeleteAccountTaskProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
    injectMProgressDialog(instance, mProgressDialogProvider.get());
    injectDisplayLanguageDialog(instance, displayLanguageDialogProvider.get());
    // Area and distance dialogs come from separate providers even though both are
    // UnitSelectionDialog, so the fragment holds two distinct references.
    injectAreaUnitsDialog(instance, areaUnitsDialogProvider.get());
    injectDistanceUnitsDialog(instance, distanceUnitsDialogProvider.get());
    injectMapColorsOptionsDialog(instance, mapColorsOptionsDialogProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMLocationPermissionDialog(instance, mLocationPermissionDialogProvider.get());
    injectMLabelEnablingDialog(instance, mLabelEnablingDialogProvider.get());
    // Last step: once it returns, every field listed here holds a provider result, which may be
    // null if a provider returned null.
    injectMMultiplePermissionsActivityResultContract(instance, mMultiplePermissionsActivityResultContractProvider.get());
  }

  /**
   * Each static inject method assigns straight to a field of the fragment, so those fields must
   * not be private and must keep these names and types. A null argument is stored as given, with
   * no check.
   */
  public static void injectMFeatureLockManager(FragmentSettings instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  /**
   * Writes the account field with whatever accountProvider gave; no login state is checked here.
   */
  public static void injectAccount(FragmentSettings instance, Account account) {
    instance.account = account;
  }

  public static void injectMRlDbProviderLive(FragmentSettings instance,
      RlDbProviderLive mRlDbProviderLive) {
    instance.mRlDbProviderLive = mRlDbProviderLive;
  }

  /**
   * Dialog fields are written like any other value; nothing here shows or sets up the dialog.
   */
  public static void injectMYesNoDialog(FragmentSettings instance, YesNoDialog mYesNoDialog) {
    instance.mYesNoDialog = mYesNoDialog;
  }

  public static void injectMLogoutDialog(FragmentSettings instance,
      MultiOptionalDialog mLogoutDialog) {
    instance.mLogoutDialog = mLogoutDialog;
  }

  public static void injectMLongClickOptsDialog(FragmentSettings instance,
      MultiOptionalExpandableDialog mLongClickOptsDialog) {
    instance.mLongClickOptsDialog = mLongClickOptsDialog;
  }

  /**
   * Stores the delete task only; nothing here runs it.
   */
  public static void injectMDeleteAccountTask(FragmentSettings instance,
      DeleteAccountTask mDeleteAccountTask) {
    instance.mDeleteAccountTask = mDeleteAccountTask;
  }

  public static void injectUiAnalytics(FragmentSettings instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }

  public static void injectMProgressDialog(FragmentSettings instance,
      ProgressDialog mProgressDialog) {
    instance.mProgressDialog = mProgressDialog;
  }

  public static void injectDisplayLanguageDialog(FragmentSettings instance,
      LanguageSelectionDialog displayLanguageDialog) {
    instance.displayLanguageDialog = displayLanguageDialog;
  }

  @Named("areaUnitsDialog")
  public static void injectAreaUnitsDialog(FragmentSettings instance,
      UnitSelectionDialog areaUnitsDialog) {
    instance.areaUnitsDialog = areaUnitsDialog;
  }

  /**
   * Uses the distanceUnitsDialog qualifier so the two same-typed dialog bindings stay separate;
   * the body just assigns.
   */
  @Named("distanceUnitsDialog")
  public static void injectDistanceUnitsDialog(FragmentSettings instance,
      UnitSelectionDialog distanceUnitsDialog) {
    instance.distanceUnitsDialog = distanceUnitsDialog;
  }

  public static void injectMapColorsOptionsDialog(FragmentSettings instance,
      MapColorsDialog mapColorsOptionsDialog) {
    instance.mapColorsOptionsDialog = mapColorsOptionsDialog;
  }

  /**
   * Writes the preferences manager; which stored values it holds is outside this class.
   */
  public static void injectMPreferencesManager(FragmentSettings instance,
      PreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMLocationPermissionDialog(FragmentSettings instance,
      LocationPermissionDialog mLocationPermissionDialog) {
    instance.mLocationPermissionDialog = mLocationPermissionDialog;
  }

  public static void injectMLabelEnablingDialog(FragmentSettings instance,
      LabelEnablingDialog mLabelEnablingDialog) {
    instance.mLabelEnablingDialog = mLabelEnablingDialog;
  }

  /**
   * Stores the permission contract object; nothing here registers it or launches a permission
   * request.
   */
  public static void injectMMultiplePermissionsActivityResultContract(FragmentSettings instance,
      ActivityResultContracts.RequestMultiplePermissions mMultiplePermissionsActivityResultContract) {
    instance.mMultiplePermissionsActivityResultContract = mMultiplePermissionsActivityResultContract;
  }
}
