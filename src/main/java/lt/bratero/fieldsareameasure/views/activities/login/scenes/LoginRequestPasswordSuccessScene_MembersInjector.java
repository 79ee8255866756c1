/*
 * Fills the analytics field of an existing LoginRequestPasswordSuccessScene. injectMembers asks
 * the stored provider for a value and passes it to the static setter. The matching factory uses
 * the same setter right after construction.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public final class LoginRequestPasswordSuccessScene_MembersInjector implements MembersInjector<LoginRequestPasswordSuccessScene> {
  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  public LoginRequestPasswordSuccessScene_MembersInjector(
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  public static MembersInjector<LoginRequestPasswordSuccessScene> create(
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new LoginRequestPasswordSuccessScene_MembersInjector(mUIAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoginRequestPasswordSuccessScene instance) {
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
  }

  /**
   * A single direct assignment with no checks. A second call replaces the earlier value.
   */
  public static void injectMUIAnalytics(LoginRequestPasswordSuccessScene instance,
      UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }
}
