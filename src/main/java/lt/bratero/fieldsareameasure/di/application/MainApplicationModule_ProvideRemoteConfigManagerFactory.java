/*
 * Supplies a FirebaseRemoteConfigManager built from the application Context and a
 * ConnectionManager. Both dependencies stay behind providers until get() runs, which resolves
 * Context first and then the ConnectionManager. It then asks the module's
 * provideRemoteConfigManager for the manager and throws if that returns null.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.ConnectionManager;
import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;

public final class MainApplicationModule_ProvideRemoteConfigManagerFactory implements Factory<FirebaseRemoteConfigManager> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider so that a ConnectionManager is created only when a config manager is
   * requested.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  public MainApplicationModule_ProvideRemoteConfigManagerFactory(
      Provider<Context> contextProvider, Provider<ConnectionManager> connectionManagerProvider) {
    this.contextProvider = contextProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public FirebaseRemoteConfigManager get() {
    return provideRemoteConfigManager(contextProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-argument factories here that share one
   * instance.
   */
  public static MainApplicationModule_ProvideRemoteConfigManagerFactory create(
      Provider<Context> contextProvider, Provider<ConnectionManager> connectionManagerProvider) {
    return new MainApplicationModule_ProvideRemoteConfigManagerFactory(contextProvider, connectionManagerProvider);
  }

  /**
   * Callable without the factory when both objects are already at hand; it performs the same null
   * check that get() relies on.
   */
  public static FirebaseRemoteConfigManager provideRemoteConfigManager(Context context,
      ConnectionManager connectionManager) {
    return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.provideRemoteConfigManager(context, connectionManager));
  }
}
