/*
 * Provides a LanguageSelectionDialog that the module builds from a Context and Configs. Both are
 * drawn from providers whenever get() is called.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.Configs;
import lt.bratero.fieldsareameasure.dialogs.language.LanguageSelectionDialog;

public final class MainActivityModule_ProvideLanguageSelectionDialogFactory implements Factory<LanguageSelectionDialog> {
  private final Provider<Context> contextProvider;

  /**
   * Configs provider, the same input type the two unit-selection factories take alongside a
   * Context.
   */
  private final Provider<Configs> configsProvider;

  public MainActivityModule_ProvideLanguageSelectionDialogFactory(Provider<Context> contextProvider,
      Provider<Configs> configsProvider) {
    this.contextProvider = contextProvider;
    this.configsProvider = configsProvider;
  }

  @Override
  public LanguageSelectionDialog get() {
    return provideLanguageSelectionDialog(contextProvider.get(), configsProvider.get());
  }

  public static MainActivityModule_ProvideLanguageSelectionDialogFactory create(
      Provider<Context> contextProvider, Provider<Configs> configsProvider) {
    return new MainActivityModule_ProvideLanguageSelectionDialogFactory(contextProvider, configsProvider);
  }

  /**
   * Rejects a null dialog from the module with NullPointerException instead of returning it.
   */
  public static LanguageSelectionDialog provideLanguageSelectionDialog(Context context,
      Configs configs) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideLanguageSelectionDialog(context, configs));
  }
}
