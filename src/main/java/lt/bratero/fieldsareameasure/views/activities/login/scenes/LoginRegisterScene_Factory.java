/*
 * Builds LoginRegisterScene instances for Dagger. get() creates a bare scene through newInstance()
 * and then fills its three fields with the static setters of LoginRegisterScene_MembersInjector.
 * It asks each held Provider for a value on every call. create() is the static entry point that
 * stores the three providers.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.views.activities.login.InvalidUserDataParser;

public final class LoginRegisterScene_Factory implements Factory<LoginRegisterScene> {
  private final Provider<AldetoRegistrationTask> registerTaskProvider;

  private final Provider<InvalidUserDataParser> registrationErrorsProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  public LoginRegisterScene_Factory(Provider<AldetoRegistrationTask> registerTaskProvider,
      Provider<InvalidUserDataParser> registrationErrorsProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.registerTaskProvider = registerTaskProvider;
    this.registrationErrorsProvider = registrationErrorsProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  @Override
  public LoginRegisterScene get() {
    LoginRegisterScene instance = newInstance();
    LoginRegisterScene_MembersInjector.injectRegisterTask(instance, registerTaskProvider.get());
    LoginRegisterScene_MembersInjector.injectRegistrationErrors(instance, registrationErrorsProvider.get());
    LoginRegisterScene_MembersInjector.injectUiAnalytics(instance, uiAnalyticsProvider.get());
    return instance;
  }

  public static LoginRegisterScene_Factory create(
      Provider<AldetoRegistrationTask> registerTaskProvider,
      Provider<InvalidUserDataParser> registrationErrorsProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new LoginRegisterScene_Factory(registerTaskProvider, registrationErrorsProvider, uiAnalyticsProvider);
  }

  /**
   * Public so that code injecting the fields separately can get a scene built by the no-arg
   * constructor, without any of the three dependencies assigned.
   */
  public static LoginRegisterScene newInstance() {
    return new LoginRegisterScene();
  }
}
