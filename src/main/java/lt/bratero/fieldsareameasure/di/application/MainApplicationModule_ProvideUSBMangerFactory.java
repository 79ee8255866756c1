/*
 * Exposes the platform UsbManager for a given Context. get() resolves the Context provider and
 * passes the result to the module's provideUSBManger. checkNotNullFromProvides makes an absent
 * UsbManager fail at injection time instead of later.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;
import android.hardware.usb.UsbManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainApplicationModule_ProvideUSBMangerFactory implements Factory<UsbManager> {
  private final Provider<Context> contextProvider;

  public MainApplicationModule_ProvideUSBMangerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UsbManager get() {
    return provideUSBManger(contextProvider.get());
  }

  public static MainApplicationModule_ProvideUSBMangerFactory create(
      Provider<Context> contextProvider) {
    return new MainApplicationModule_ProvideUSBMangerFactory(contextProvider);
  }

  /**
   * The method name keeps the module's spelling; renaming one without the other breaks the call.
   */
  public static UsbManager provideUSBManger(Context context) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideUSBManger(context));
  }
}
