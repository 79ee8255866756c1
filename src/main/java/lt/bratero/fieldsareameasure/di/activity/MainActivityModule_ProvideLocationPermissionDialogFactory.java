/*
 * Hands out LocationPermissionDialog instances: get() reads a Context from the stored provider and
 * passes it to the static provideLocationPermissionDialog, which delegates to
 * MainActivityModule.INSTANCE and refuses a null result.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.dialogs.LocationPermissionDialog;

public final class MainActivityModule_ProvideLocationPermissionDialogFactory implements Factory<LocationPermissionDialog> {
  /**
   * Not read in the constructor; each get() asks it again, so the factory keeps no Context of its
   * own beyond this provider.
   */
  private final Provider<Context> contextProvider;

  public MainActivityModule_ProvideLocationPermissionDialogFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationPermissionDialog get() {
    return provideLocationPermissionDialog(contextProvider.get());
  }

  public static MainActivityModule_ProvideLocationPermissionDialogFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityModule_ProvideLocationPermissionDialogFactory(contextProvider);
  }

  public static LocationPermissionDialog provideLocationPermissionDialog(Context context) {
    // checkNotNullFromProvides throws NullPointerException on a null module result instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideLocationPermissionDialog(context));
  }
}
