/*
 * Produces a DeviceWakeManager from a Context taken from its provider, passed through the module
 * and null-checked.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.utils.system.DeviceWakeManager;

public final class MainActivityModule_ProvideDeviceWakeManagerFactory implements Factory<DeviceWakeManager> {
  private final Provider<Context> activityProvider;

  public MainActivityModule_ProvideDeviceWakeManagerFactory(Provider<Context> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call, since this class keeps no result
   * between calls.
   */
  @Override
  public DeviceWakeManager get() {
    return provideDeviceWakeManager(activityProvider.get());
  }

  public static MainActivityModule_ProvideDeviceWakeManagerFactory create(
      Provider<Context> activityProvider) {
    return new MainActivityModule_ProvideDeviceWakeManagerFactory(activityProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static DeviceWakeManager provideDeviceWakeManager(Context activity) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideDeviceWakeManager(activity));
  }
}
