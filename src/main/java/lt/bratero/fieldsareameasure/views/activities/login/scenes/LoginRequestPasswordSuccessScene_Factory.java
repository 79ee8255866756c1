/*
 * Creates LoginRequestPasswordSuccessScene objects whose only injected dependency is the analytics
 * object. get() builds the scene through newInstance() and assigns the provider's value with
 * LoginRequestPasswordSuccessScene_MembersInjector.injectMUIAnalytics.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public final class LoginRequestPasswordSuccessScene_Factory implements Factory<LoginRequestPasswordSuccessScene> {
  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  public LoginRequestPasswordSuccessScene_Factory(Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  @Override
  public LoginRequestPasswordSuccessScene get() {
    LoginRequestPasswordSuccessScene instance = newInstance();
    LoginRequestPasswordSuccessScene_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    return instance;
  }

  public static LoginRequestPasswordSuccessScene_Factory create(
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new LoginRequestPasswordSuccessScene_Factory(mUIAnalyticsProvider);
  }

  public static LoginRequestPasswordSuccessScene newInstance() {
    return new LoginRequestPasswordSuccessScene();
  }
}
