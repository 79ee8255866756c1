/*
 * Sets the uiAnalytics field of a LoginSuggestionDialog from a Provider of UIAnalytics held by the
 * injector.
 */
package lt.bratero.fieldsareameasure.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginSuggestionDialog_MembersInjector implements MembersInjector<LoginSuggestionDialog> {
  private final Provider<UIAnalytics> uiAnalyticsProvider;

  public LoginSuggestionDialog_MembersInjector(Provider<UIAnalytics> uiAnalyticsProvider) {
    this.uiAnalyticsProvider = uiAnalyticsProvider;
  }

  public static MembersInjector<LoginSuggestionDialog> create(
      Provider<UIAnalytics> uiAnalyticsProvider) {
    return new LoginSuggestionDialog_MembersInjector(uiAnalyticsProvider);
  }

  @Override
  public void injectMembers(LoginSuggestionDialog instance) {
    // A value is requested from the provider on every call, so each injected dialog gets whatever
    // that provider supplies at that moment.
    injectUiAnalytics(instance, uiAnalyticsProvider.get());
  }

  // Static so the field can be set without an injector instance.
  public static void injectUiAnalytics(LoginSuggestionDialog instance, UIAnalytics uiAnalytics) {
    instance.uiAnalytics = uiAnalytics;
  }
}
