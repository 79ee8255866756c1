/*
 * Injects the reset-password task and the analytics object into an existing
 * LoginRequestPasswordResetScene. injectMembers pulls one value from each provider and passes it
 * to a static setter, which assigns the scene's field directly.
 * LoginRequestPasswordResetScene_Factory calls those same setters right after it constructs a
 * scene.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.reset_password.ResetPasswordTask;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

public final class LoginRequestPasswordResetScene_MembersInjector implements MembersInjector<LoginRequestPasswordResetScene> {
  private final Provider<ResetPasswordTask> mResetPasswordTaskProvider;

  private final Provider<UIAnalytics> mUIAnalyticsProvider;

  public LoginRequestPasswordResetScene_MembersInjector(
      Provider<ResetPasswordTask> mResetPasswordTaskProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    this.mResetPasswordTaskProvider = mResetPasswordTaskProvider;
    this.mUIAnalyticsProvider = mUIAnalyticsProvider;
  }

  public static MembersInjector<LoginRequestPasswordResetScene> create(
      Provider<ResetPasswordTask> mResetPasswordTaskProvider,
      Provider<UIAnalytics> mUIAnalyticsProvider) {
    return new LoginRequestPasswordResetScene_MembersInjector(mResetPasswordTaskProvider, mUIAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoginRequestPasswordResetScene instance) {
    injectMResetPasswordTask(instance, mResetPasswordTaskProvider.get());
    injectMUIAnalytics(instance, mUIAnalyticsProvider.get());
  }

  /**
   * A plain assignment with no null check, so whatever the provider returns, null included, is
   * stored as is.
   */
  public static void injectMResetPasswordTask(LoginRequestPasswordResetScene instance,
      ResetPasswordTask mResetPasswordTask) {
    instance.mResetPasswordTask = mResetPasswordTask;
  }

  public static void injectMUIAnalytics(LoginRequestPasswordResetScene instance,
      UIAnalytics mUIAnalytics) {
    instance.mUIAnalytics = mUIAnalytics;
  }
}
