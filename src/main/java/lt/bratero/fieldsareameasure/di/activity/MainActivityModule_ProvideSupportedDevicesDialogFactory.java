/*
 * Supplies SupportedDevicesDialog instances. It reads a Context from the held provider and hands
 * it to MainActivityModule.INSTANCE, with no caching here, so each get() reaches the module again.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.SupportedDevicesDialog;

public final class MainActivityModule_ProvideSupportedDevicesDialogFactory implements Factory<SupportedDevicesDialog> {
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideSupportedDevicesDialogFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportedDevicesDialog get() {
    return provideSupportedDevicesDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideSupportedDevicesDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideSupportedDevicesDialogFactory(contextProvider);
  }

  public static SupportedDevicesDialog provideSupportedDevicesDialog(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a missing dialog fails at
    // injection rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideSupportedDevicesDialog(context));
  }
}
