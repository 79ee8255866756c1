/*
 * Supplies a CountedProgressDialog made by the module from the Context its one provider returns.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.CountedProgressDialog;

public final class MainActivityModule_ProvideCountedProgressDialogFactory implements Factory<CountedProgressDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideCountedProgressDialogFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each get() asks the provider for a Context and calls the module
   * method again.
   */
  @Override
  public CountedProgressDialog get() {
    return provideCountedProgressDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideCountedProgressDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideCountedProgressDialogFactory(contextProvider);
  }

  /**
   * A null from the module becomes a NullPointerException.
   */
  public static CountedProgressDialog provideCountedProgressDialog(Context context) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideCountedProgressDialog(context));
  }
}
