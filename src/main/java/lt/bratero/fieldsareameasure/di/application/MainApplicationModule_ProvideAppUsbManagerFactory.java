/*
 * Builds an AppUsbManager from four dependencies: a Context, the Android UsbManager, an
 * ExternalGPS and a PreferencesManager. All four are held as providers and resolved in that order
 * inside get(). They are then passed to the static provideAppUsbManager, which delegates to
 * MainApplicationModule.INSTANCE and throws if it gets null back. Calling the static method
 * directly skips the providers entirely.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.externalgps.ExternalGPS;
import lt.bratero.fieldsareameasure.core.peripherals.AppUsbManager;
import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class MainApplicationModule_ProvideAppUsbManagerFactory
    implements Factory<AppUsbManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<ExternalGPS> externalGPSProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Stores the four providers without calling them, so dependency resolution waits until get().
   */
  public MainApplicationModule_ProvideAppUsbManagerFactory(
      Provider<Context> contextProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<ExternalGPS> externalGPSProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.externalGPSProvider = externalGPSProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AppUsbManager get() {
    // Arguments are evaluated left to right; an exception from one provider leaves the later
    // providers uncalled.
    return provideAppUsbManager(
        contextProvider.get(),
        usbManagerProvider.get(),
        externalGPSProvider.get(),
        preferencesManagerProvider.get());
  }

  public static MainApplicationModule_ProvideAppUsbManagerFactory create(
      Provider<Context> contextProvider,
      Provider<UsbManager> usbManagerProvider,
      Provider<ExternalGPS> externalGPSProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new MainApplicationModule_ProvideAppUsbManagerFactory(
        contextProvider, usbManagerProvider, externalGPSProvider, preferencesManagerProvider);
  }

  public static AppUsbManager provideAppUsbManager(
      Context context,
      UsbManager usbManager,
      ExternalGPS externalGPS,
      PreferencesManager preferencesManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        MainApplicationModule.INSTANCE.provideAppUsbManager(
            context, usbManager, externalGPS, preferencesManager));
  }
}
