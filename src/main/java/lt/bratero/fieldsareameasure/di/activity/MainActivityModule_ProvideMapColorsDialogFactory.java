/*
 * Produces a MapColorsDialog from a Context and a PreferencesManager. The factory keeps only the
 * two providers. get() resolves them in declaration order and forwards the values to
 * provideMapColorsDialog, which calls MainActivityModule.INSTANCE and throws rather than return
 * null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.dialogs.MapColorsDialog;

public final class MainActivityModule_ProvideMapColorsDialogFactory implements Factory<MapColorsDialog> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public MainActivityModule_ProvideMapColorsDialogFactory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public MapColorsDialog get() {
    // No instance is kept between calls, so repeated get() calls repeat the module call with
    // freshly resolved arguments.
    return provideMapColorsDialog(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static MainActivityModule_ProvideMapColorsDialogFactory create(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainActivityModule_ProvideMapColorsDialogFactory(contextProvider, preferencesManagerProvider);
  }

  public static MapColorsDialog provideMapColorsDialog(Context context,
      PreferencesManager preferencesManager) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMapColorsDialog(context, preferencesManager));
  }
}
