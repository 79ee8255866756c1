/*
 * Provides a NaviLocationButtonController by calling the module's no-argument
 * provideNaviLocationButtonController on each get() call.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.map.views.NaviLocationButtonController;

public final class MapFragmentModule_ProvideNaviLocationButtonControllerFactory implements Factory<NaviLocationButtonController> {
  @Override
  public NaviLocationButtonController get() {
    return provideNaviLocationButtonController();
  }

  /**
   * The factory carries no state, so one lazily initialized instance, thread-safe through
   * holder-class loading, is returned to all callers.
   */
  public static MapFragmentModule_ProvideNaviLocationButtonControllerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NaviLocationButtonController provideNaviLocationButtonController() {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideNaviLocationButtonController());
  }

  private static final class InstanceHolder {
    static final MapFragmentModule_ProvideNaviLocationButtonControllerFactory INSTANCE = new MapFragmentModule_ProvideNaviLocationButtonControllerFactory();
  }
}
