/*
 * Supplies a MessageDialog: get() takes a Context from the stored provider and passes it to
 * provideMessageDialog, which obtains the dialog from MainActivityModule.INSTANCE and throws if it
 * is null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.MessageDialog;

public final class MainActivityModule_ProvideMessageDialogFactory implements Factory<MessageDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideMessageDialogFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDialog get() {
    // The Context is looked up at call time, not when the factory was created.
    return provideMessageDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideMessageDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideMessageDialogFactory(contextProvider);
  }

  public static MessageDialog provideMessageDialog(Context context) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMessageDialog(context));
  }
}
