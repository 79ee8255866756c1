/*
 * Sets the three dependency fields of a LoginRegisterScene that already exists. injectMembers
 * takes one value from each stored Provider and hands it to the matching static inject method,
 * which writes the scene's field directly. LoginRegisterScene_Factory.get() calls these same
 * static methods after construction, so both paths assign the fields in the same way.
 */
package lt.bratero.fieldsareameasure.views.activities.login.scenes;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.aldeto.libraries.account_sdk.use_case.register.AldetoRegistrationTask;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.views.activities.login.InvalidUserDataParser;

public final class LoginRegisterScene_MembersInjector implements MembersInjector<LoginRegisterScene> {
  private final Provider<AldetoRegistrationTask> registerTaskProvider;

  private final Provider<InvalidUserDataParser> registrationErrorsProvider;

  private final Provider<UIAnalytics> uiAnalyticsProvider;

  public LoginRegisterScene_MembersInjector(Provider<AldetoRegistrationTask> registerTaskProvider,
      Provider<InvalidUserDataParser> registrationErrorsProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    this.registerTaskProvider = registerTaskProvider;
    this.registrationErrorsProvider = registrationErrorsProvider;
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  public static MembersInjector<LoginRegisterScene> create(
      Provider<AldetoRegistrationTask> registerTaskProvider,
      Provider<InvalidUserDataParser> registrationErrorsProvider,
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new LoginRegisterScene_MembersInjector(registerTaskProvider, registrationErrorsProvider, uiAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoginRegisterScene instance) {
    injectRegisterTask(instance, registerTaskProvider.get());
    injectRegistrationErrors(instance, registrationErrorsProvider.get());
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  /**
   * These direct field writes need the scene's fields to be non-private and visible from this
   * package. Making any of them private stops this class from compiling.
   */
  public static void injectRegisterTask(LoginRegisterScene instance,
      AldetoRegistrationTask registerTask) {
    instance.registerTask = registerTask;
  }

  public static void injectRegistrationErrors(LoginRegisterScene instance,
      InvalidUserDataParser registrationErrors) {
    instance.registrationErrors = registrationErrors;
  }

  public static void injectUiAnalytics(LoginRegisterScene instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
