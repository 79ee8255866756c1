/*
 * Supplies the platform BluetoothManager by resolving a Context in get() and passing it to
 * MainApplicationModule.INSTANCE through the static provideBluetoothManger, which rejects a null
 * result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainApplicationModule_ProvideBluetoothMangerFactory
    implements Factory<BluetoothManager> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideBluetoothMangerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    // The Context provider is queried on each call; any reuse of the result is decided by the
    // binding, not by this class.
    return provideBluetoothManger(contextProvider.get());
  }

  public static MainApplicationModule_ProvideBluetoothMangerFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideBluetoothMangerFactory(contextProvider);
  }

  public static BluetoothManager provideBluetoothManger(Context context) {
    // Throws NullPointerException when null comes back.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideBluetoothManger(context));
  }
}
