/*
 * Fills seven fields of a FragmentWMSLayers with dependencies taken from Dagger providers. The
 * constructor or create stores one provider per field. injectMembers then calls get on each
 * provider in a fixed order and passes each result to a matching static setter, which assigns the
 * fragment field directly. Because the setters write instance fields from another class, those
 * fields must be reachable from this package. Each call to injectMembers asks every provider
 * again, so whether a fragment gets a shared or a fresh object depends on how each type is bound.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.WMSCapabilitiesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;

/**
 * Holds one provider per injected field. The provider references are final and never change after
 * construction, so a single injector can be reused for any number of fragments.
 */
public final class FragmentWMSLayers_MembersInjector implements MembersInjector<FragmentWMSLayers> {
  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<YesNoDialog> mMessageDialogProvider;

  private final Provider<WMSCapabilitiesManager> mWmsCapabilitiesManagerProvider;

  /**
   * Stores the providers as given, with no null checks. A null provider is only noticed later,
   * when injectMembers calls get on it and a NullPointerException is thrown.
   */
  public FragmentWMSLayers_MembersInjector(Provider<UIAnalytics> mUIAnalyticsProvider,
      Provider<Account> accountProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<YesNoDialog> mMessageDialogProvider,
      Provider<WMSCapabilitiesManager> mWmsCapabilitiesManagerProvider) {
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.accountProvider = accountProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.mMessageDialogProvider = mMessageDialogProvider;
    this.mWmsCapabilitiesManagerProvider = mWmsCapabilitiesManagerProvider;
  }

  /**
   * Static factory with the same parameters as the constructor. It returns the MembersInjector
   * interface type, so callers do not need to name this class.
   */
  public static MembersInjector<FragmentWMSLayers> create(
      Provider<UIAnalytics> mUIAnalyticsProvider, Provider<Account> accountProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<FeatureLockManager> mFeatureLockManagerProvider,
      Provider<MeasureShareManager> mMeasureShareManagerProvider,
      Provider<YesNoDialog> mMessageDialogProvider,
      Provider<WMSCapabilitiesManager> mWmsCapabilitiesManagerProvider) {
    return new FragmentWMSLayers_MembersInjector(mUIAnalyticsProvider, accountProvider, rlDbProviderLiveProvider, mFeatureLockManagerProvider, mMeasureShareManagerProvider, mMessageDialogProvider, mWmsCapabilitiesManagerProvider);
  }

  @Override
  public void injectMembers(FragmentWMSLayers instance) {
    // Fields are filled in declaration order. If a provider's get throws, the fields set before it
    // keep their new values and the later ones are left untouched, so the fragment can end up only
    // partly injected.
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    injectMMessageDialog(instance, mMessageDialogProvider.get());
    injectMWmsCapabilitiesManager(instance, mWmsCapabilitiesManagerProvider.get());
  }

  /**
   * Each static setter stores the given reference as is, null included. It can be called on its
   * own to set a single field, for example to give a test a stub without building providers.
   */
  public static void injectMUIAnalytics(FragmentWMSLayers instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  public static void injectAccount(FragmentWMSLayers instance, Account account) {
    instance.account = account;
  }

  public static void injectRlDbProviderLive(FragmentWMSLayers instance,
      RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  public static void injectMFeatureLockManager(FragmentWMSLayers instance,
      FeatureLockManager mFeatureLockManager) {
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  public static void injectMMeasureShareManager(FragmentWMSLayers instance,
      MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  public static void injectMMessageDialog(FragmentWMSLayers instance, YesNoDialog mMessageDialog) {
    instance.mMessageDialog = mMessageDialog;
  }

  public static void injectMWmsCapabilitiesManager(FragmentWMSLayers instance,
      WMSCapabilitiesManager mWmsCapabilitiesManager) {
    instance.mWmsCapabilitiesManager = mWmsCapabilitiesManager;
  }
}
