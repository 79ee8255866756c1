/*
 * Fills five fields of FragmentGroups. injectMembers calls get() on each stored provider and
 * passes the value to that field's static setter, in declaration order, each time it runs. Each
 * setter writes its field directly, can be called on its own and is tagged with
 * @InjectedFieldSignature naming the field it targets. create is a static factory that just calls
 * the constructor.
 */
package lt.bratero.fieldsareameasure.views.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.login.Account;
import lt.bratero.fieldsareameasure.share.MeasureShareManager;

/**
 * Sets the injected fields of FragmentGroups, written like the other members injectors.
 */
public final class FragmentGroups_MembersInjector implements MembersInjector<FragmentGroups> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks them afresh.
   */
  private final Provider<FeatureLockManager> mFeatureLockManagerProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<MeasureShareManager> mMeasureShareManagerProvider;

  private final Provider<Account> accountProvider;

  public FragmentGroups_MembersInjector(Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<MeasureShareManager> mMeasureShareManagerProvider, Provider<Account> accountProvider) {
    this.mFeatureLockManagerProvider = mFeatureLockManagerProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.mMeasureShareManagerProvider = mMeasureShareManagerProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result as a
   * MembersInjector.
   */
  public static MembersInjector<FragmentGroups> create(Provider<FeatureLockManager> mFeatureLockManagerProvider, Provider<UIAnalytics> mUIAnalyticsProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider, Provider<MeasureShareManager> mMeasureShareManagerProvider, Provider<Account> accountProvider) {
    return new FragmentGroups_MembersInjector(mFeatureLockManagerProvider, mUIAnalyticsProvider, rlDbProviderLiveProvider, mMeasureShareManagerProvider, accountProvider);
  }

  @Override
  public void injectMembers(FragmentGroups instance) {
    // Each get() happens just before its setter, so a provider that throws leaves the fields after
    // it unset.
    injectMFeatureLockManager(instance, mFeatureLockManagerProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    // Like the others, rlDbProviderLive is whatever the provider returns at this moment; no null
    // check is made.
    injectRlDbProviderLive(instance, rlDbProviderLiveProvider.get());
    injectMMeasureShareManager(instance, mMeasureShareManagerProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Static, so another injector can set this one field alone, the way
   * OpenAppAdActivity_MembersInjector uses MyAppCompatActivity_MembersInjector's setter.
   */
  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentGroups.mFeatureLockManager")
  public static void injectMFeatureLockManager(FragmentGroups instance, FeatureLockManager mFeatureLockManager) {
    // A plain field assignment, so the field must be visible from this package.
    instance.mFeatureLockManager = mFeatureLockManager;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentGroups.mUIAnalytics")
  public static void injectMUIAnalytics(FragmentGroups instance, UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentGroups.rlDbProviderLive")
  public static void injectRlDbProviderLive(FragmentGroups instance, RlDbProviderLive rlDbProviderLive) {
    instance.rlDbProviderLive = rlDbProviderLive;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentGroups.mMeasureShareManager")
  public static void injectMMeasureShareManager(FragmentGroups instance, MeasureShareManager mMeasureShareManager) {
    instance.mMeasureShareManager = mMeasureShareManager;
  }

  @InjectedFieldSignature("lt.bratero.fieldsareameasure.views.fragments.FragmentGroups.account")
  public static void injectAccount(FragmentGroups instance, Account account) {
    // Last in injectMembers, so account is the final field to be set.
    instance.account = account;
  }
}
