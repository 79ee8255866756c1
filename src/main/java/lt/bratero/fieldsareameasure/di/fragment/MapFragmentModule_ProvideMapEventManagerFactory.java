/*
 * Supplies a MapEventManager from the module's no-argument provideMapEventManager, and the module
 * method runs on each get() call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.manager.MapEventManager;

public final class MapFragmentModule_ProvideMapEventManagerFactory implements Factory<MapEventManager> {
  @Override
  public MapEventManager get() {
    return provideMapEventManager();
  }

  /**
   * The factory holds no state, so every caller gets the same instance. The holder class is
   * initialized only on first use, which makes that initialization lazy and thread-safe.
   */
  public static MapFragmentModule_ProvideMapEventManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapEventManager provideMapEventManager() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMapEventManager());
  }

  private static final class InstanceHolder {
    static final MapFragmentModule_ProvideMapEventManagerFactory INSTANCE = new MapFragmentModule_ProvideMapEventManagerFactory();
  }
}
