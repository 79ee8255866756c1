/*
 * Supplies a BillingManager from a BillingClientProvider and UIAnalytics. get() resolves the
 * billing client provider first and the analytics second, then passes both to the static
 * provideBillingManager. That method delegates to ApplicationModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider;
import lt.bratero.fieldsareameasure.core.billing.BillingManager;

public final class ApplicationModule_ProvideBillingManagerFactory implements Factory<BillingManager> {
  /**
   * A Provider of BillingClientProvider: calling get() on it yields the BillingClientProvider
   * object itself, which is then handed to the module.
   */
  private final Provider<BillingClientProvider> mBillingClientProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  public ApplicationModule_ProvideBillingManagerFactory(
      Provider<BillingClientProvider> mBillingClientProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mBillingClientProvider = mBillingClientProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  @Override
  public BillingManager get() {
    return provideBillingManager(mBillingClientProvider.get(), mUIAnalyticsProvider.get());
  }

  public static ApplicationModule_ProvideBillingManagerFactory create(
      Provider<BillingClientProvider> mBillingClientProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new ApplicationModule_ProvideBillingManagerFactory(mBillingClientProvider, mUIAnalyticsProvider);
  }

  /**
   * Callable without a factory instance; the non-null check on the module's result still applies.
   */
  public static BillingManager provideBillingManager(BillingClientProvider mBillingClientProvider,
      UIAnalytics mUIAnalytics) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideBillingManager(mBillingClientProvider, mUIAnalytics));
  }
}
