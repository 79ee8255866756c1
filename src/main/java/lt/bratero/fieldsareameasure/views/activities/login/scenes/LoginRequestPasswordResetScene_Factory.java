/*
 * Produces LoginRequestPasswordResetScene instances. get() constructs one with the no-arg
 * constructor, then assigns a reset-password task and an analytics object, taken from the two held
 * providers, through the static setters of LoginRequestPasswordResetScene_MembersInjector.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public final class LoginRequestPasswordResetScene_Factory implements Factory<LoginRequestPasswordResetScene> {
  private final Provider<ResetPasswordTask> mResetPasswordTaskProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  public LoginRequestPasswordResetScene_Factory(
      Provider<ResetPasswordTask> mResetPasswordTaskProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mResetPasswordTaskProvider = mResetPasswordTaskProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  @Override
  public LoginRequestPasswordResetScene get() {
    LoginRequestPasswordResetScene instance = newInstance();
    LoginRequestPasswordResetScene_MembersInjector.injectMResetPasswordTask(instance, mResetPasswordTaskProvider.get());
    LoginRequestPasswordResetScene_MembersInjector.injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
    return instance;
  }

  public static LoginRequestPasswordResetScene_Factory create(
      Provider<ResetPasswordTask> mResetPasswordTaskProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new LoginRequestPasswordResetScene_Factory(mResetPasswordTaskProvider, mUIAnalyticsProvider);
  }

  /**
   * Returns a scene with neither field injected. Callers must assign both themselves.
   */
  public static LoginRequestPasswordResetScene newInstance() {
    return new LoginRequestPasswordResetScene();
  }
}
