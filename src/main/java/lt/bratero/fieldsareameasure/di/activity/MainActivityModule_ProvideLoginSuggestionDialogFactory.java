/*
 * Builds a LoginSuggestionDialog from three dependencies. create() or the constructor only stores
 * the providers. Each get() resolves context, analytics and preferences in that order, since Java
 * evaluates arguments left to right, and hands them to the static provideLoginSuggestionDialog.
 * That method delegates to MainActivityModule.INSTANCE and throws instead of returning null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.LoginSuggestionDialog;

public final class MainActivityModule_ProvideLoginSuggestionDialogFactory implements Factory<LoginSuggestionDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<UIAnalytics> analyticsProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainActivityModule_ProvideLoginSuggestionDialogFactory(
      Provider<Context> contextProvider, Provider<UIAnalytics> analyticsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public LoginSuggestionDialog get() {
    // Nothing is cached here: every call resolves all three providers again and invokes the module
    // method anew, and if one provider throws, the later ones are not resolved.
    return provideLoginSuggestionDialog(contextProvider.get(), analyticsProvider.get(), preferencesManagerProvider.get());
  }

  public static MainActivityModule_ProvideLoginSuggestionDialogFactory create(
      Provider<Context> contextProvider, Provider<UIAnalytics> analyticsProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivityModule_ProvideLoginSuggestionDialogFactory(contextProvider, analyticsProvider, preferencesManagerProvider);
  }

  /**
   * Callable directly with ready values, skipping the providers; the module's result is still
   * null-checked.
   */
  public static LoginSuggestionDialog provideLoginSuggestionDialog(Context context,
      UIAnalytics analytics, PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideLoginSuggestionDialog(context, analytics, preferencesManager));
  }
}
