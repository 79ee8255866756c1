/*
 * Supplies YesNoDialog instances: each get() takes a fresh Context from the provider and asks
 * MainActivityModule.INSTANCE to build the dialog, keeping no instance of its own.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.YesNoDialog;

public final class MainActivityModule_ProvideYesNoDialogFactory implements Factory<YesNoDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideYesNoDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public YesNoDialog get() {
    return provideYesNoDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideYesNoDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideYesNoDialogFactory(contextProvider);
  }

  public static YesNoDialog provideYesNoDialog(Context context) {
    // Wrapping in checkNotNullFromProvides turns a null from the module into an immediate
    // exception at the injection site.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideYesNoDialog(context));
  }
}
