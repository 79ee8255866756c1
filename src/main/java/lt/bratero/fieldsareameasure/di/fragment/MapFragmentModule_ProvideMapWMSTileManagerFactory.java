/*
 * Supplies a MapWMSTileManager from the module's no-argument provideMapWMSTileManager, calling it
 * once per get() call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.manager.MapWMSTileManager;

public final class MapFragmentModule_ProvideMapWMSTileManagerFactory implements Factory<MapWMSTileManager> {
  @Override
  public MapWMSTileManager get() {
    return provideMapWMSTileManager();
  }

  /**
   * With no fields to configure, one lazily created and thread-safely initialized instance serves
   * every caller.
   */
  public static MapFragmentModule_ProvideMapWMSTileManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MapWMSTileManager provideMapWMSTileManager() {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMapWMSTileManager());
  }

  private static final class InstanceHolder {
    static final MapFragmentModule_ProvideMapWMSTileManagerFactory INSTANCE = new MapFragmentModule_ProvideMapWMSTileManagerFactory();
  }
}
