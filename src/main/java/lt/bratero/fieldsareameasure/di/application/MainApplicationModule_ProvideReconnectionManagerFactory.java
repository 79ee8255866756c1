/*
 * Assembles a ReconnectionManager from a Context, a PreferencesManager, an AppBluetoothManger and
 * an AppUsbManager. The four providers are stored unresolved and are read only in get(). get()
 * resolves them in declaration order and passes them to the module's provideReconnectionManager.
 * checkNotNullFromProvides turns a null manager into an exception. create() is a plain alternative
 * to the constructor and returns a new factory each time.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.peripherals.AppBluetoothManger;
import lt.bratero.fieldsareameasure.core.peripherals.AppUsbManager;
import lt.bratero.fieldsareameasure.core.peripherals.ReconnectionManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class MainApplicationModule_ProvideReconnectionManagerFactory implements Factory<ReconnectionManager> {
  private final Provider<Context> contextProvider;

  /**
   * Like the three other fields, this holds a Provider, so building the factory never forces the
   * preferences to be created.
   */
  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  private final Provider<AppBluetoothManger> mAppBluetoothMangerProvider;

  private final Provider<AppUsbManager> mAppUsbManagerProvider;

  /**
   * Assignments are order-insensitive, but the four parameter types differ, so passing providers
   * in the wrong order would not compile.
   */
  public MainApplicationModule_ProvideReconnectionManagerFactory(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppBluetoothManger> mAppBluetoothMangerProvider,
      Provider<AppUsbManager> mAppUsbManagerProvider) {
    this.contextProvider = contextProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mAppBluetoothMangerProvider = mAppBluetoothMangerProvider;
    this.mAppUsbManagerProvider = mAppUsbManagerProvider;
  }

  @Override
  public ReconnectionManager get() {
    // Resolution order is Context, preferences, Bluetooth, USB; a provider that throws stops the
    // chain before the module method is reached.
    return provideReconnectionManager(contextProvider.get(), mPreferencesManagerProvider.get(), mAppBluetoothMangerProvider.get(), mAppUsbManagerProvider.get());
  }

  public static MainApplicationModule_ProvideReconnectionManagerFactory create(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<AppBluetoothManger> mAppBluetoothMangerProvider,
      Provider<AppUsbManager> mAppUsbManagerProvider) {
    return new MainApplicationModule_ProvideReconnectionManagerFactory(contextProvider, mPreferencesManagerProvider, mAppBluetoothMangerProvider, mAppUsbManagerProvider);
  }

  /**
   * Static path for callers holding the four resolved objects; it performs the same module call
   * and null check that get() uses.
   */
  public static ReconnectionManager provideReconnectionManager(Context context,
      PreferencesManager mPreferencesManager, AppBluetoothManger mAppBluetoothManger,
      AppUsbManager mAppUsbManager) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideReconnectionManager(context, mPreferencesManager, mAppBluetoothManger, mAppUsbManager));
  }
}
