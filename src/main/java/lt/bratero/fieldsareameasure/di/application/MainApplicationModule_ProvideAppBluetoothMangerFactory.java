/*
 * Builds an AppBluetoothManger from a Context and a platform BluetoothManager, both held as
 * providers and resolved at get() time. The static provideAppBluetoothManger forwards them to
 * MainApplicationModule.INSTANCE and rejects a null result.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.peripherals.AppBluetoothManger;

public final class MainApplicationModule_ProvideAppBluetoothMangerFactory
    implements Factory<AppBluetoothManger> {
  private final Provider<Context> contextProvider;

  /**
   * Typed as the Android framework BluetoothManager, distinct from the AppBluetoothManger produced
   * here.
   */
  private final Provider<BluetoothManager> btManagerProvider;

  public MainApplicationModule_ProvideAppBluetoothMangerFactory(
      Provider<Context> contextProvider, Provider<BluetoothManager> btManagerProvider) {
    this.contextProvider = contextProvider;
    this.btManagerProvider = btManagerProvider;
  }

  @Override
  public AppBluetoothManger get() {
    // Context is resolved before the BluetoothManager, following argument order. If the Context
    // provider throws, the BluetoothManager provider is never called.
    return provideAppBluetoothManger(contextProvider.get(), btManagerProvider.get());
  }

  public static MainApplicationModule_ProvideAppBluetoothMangerFactory create(
      Provider<Context> contextProvider, Provider<BluetoothManager> btManagerProvider) {
    return new MainApplicationModule_ProvideAppBluetoothMangerFactory(
        contextProvider, btManagerProvider);
  }

  public static AppBluetoothManger provideAppBluetoothManger(
      Context context, BluetoothManager btManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideAppBluetoothManger(context, btManager));
  }
}
