/*
 * Supplies YesNoValidationDialog instances: each get() reads the Context provider and forwards it
 * to MainActivityModule.INSTANCE, and the factory keeps only the provider, never a built dialog.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.YesNoValidationDialog;

public final class MainActivityModule_ProvideYesNoValidationDialogFactory implements Factory<YesNoValidationDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideYesNoValidationDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YesNoValidationDialog get() {
    return provideYesNoValidationDialog(contextProvider.get());
  }

  /**
   * create just wraps the constructor, so both give a factory holding the same provider.
   */
  public static MainActivityModule_ProvideYesNoValidationDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideYesNoValidationDialogFactory(contextProvider);
  }

  public static YesNoValidationDialog provideYesNoValidationDialog(Context context) {
    // A null returned by the module throws here, so no injected class receives a missing dialog.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideYesNoValidationDialog(context));
  }
}
