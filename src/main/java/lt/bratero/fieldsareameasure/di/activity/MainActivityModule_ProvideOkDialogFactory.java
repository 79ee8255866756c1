/*
 * Supplies an OkDialog by resolving a Context on each get() and passing it to provideOkDialog,
 * which asks MainActivityModule.INSTANCE for the dialog and throws if it returns null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.OkDialog;

public final class MainActivityModule_ProvideOkDialogFactory implements Factory<OkDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideOkDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkDialog get() {
    return provideOkDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideOkDialogFactory create(Provider<Context> contextProvider) {
    // Stores the provider only; the Context is not read until get().
    return new MainActivityModule_ProvideOkDialogFactory(contextProvider);
  }

  public static OkDialog provideOkDialog(Context context) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideOkDialog(context));
  }
}
