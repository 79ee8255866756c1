/*
 * Supplies a MultiOptionalDialog: each get() reads a Context from the held provider and hands it
 * to provideMultiOptionalDialog, which returns the dialog from MainActivityModule.INSTANCE after a
 * null check.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.MultiOptionalDialog;

public final class MainActivityModule_ProvideMultiOptionalDialogFactory implements Factory<MultiOptionalDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideMultiOptionalDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiOptionalDialog get() {
    // No result is cached, so each call reaches the module again with a newly resolved Context.
    return provideMultiOptionalDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideMultiOptionalDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideMultiOptionalDialogFactory(contextProvider);
  }

  public static MultiOptionalDialog provideMultiOptionalDialog(Context context) {
    // Throws NullPointerException rather than return null.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMultiOptionalDialog(context));
  }
}
