/*
 * Supplies a MultiOptionalConfirmDialog by reading a Context from its provider on each get() and
 * forwarding it to provideMultiOptionalConfirmDialog, which asks MainActivityModule.INSTANCE for
 * the dialog.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.MultiOptionalConfirmDialog;

public final class MainActivityModule_ProvideMultiOptionalConfirmDialogFactory implements Factory<MultiOptionalConfirmDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideMultiOptionalConfirmDialogFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiOptionalConfirmDialog get() {
    return provideMultiOptionalConfirmDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideMultiOptionalConfirmDialogFactory create(
      Provider<Context> contextProvider) {
    // Only wraps the provider; nothing is resolved until get() is called.
    return new MainActivityModule_ProvideMultiOptionalConfirmDialogFactory(contextProvider);
  }

  public static MultiOptionalConfirmDialog provideMultiOptionalConfirmDialog(Context context) {
    // checkNotNullFromProvides makes a null module result fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMultiOptionalConfirmDialog(context));
  }
}
