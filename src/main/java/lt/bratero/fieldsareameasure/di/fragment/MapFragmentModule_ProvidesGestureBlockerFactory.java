/*
 * Supplies GestureBlocker with no inputs, so one shared factory instance serves every request,
 * while each get() still asks the module again.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker;

/**
 * The factory of MapFragmentModule.providesGestureBlocker, written like the module's other factories.
 */
public final class MapFragmentModule_ProvidesGestureBlockerFactory implements Factory<GestureBlocker> {
  @Override
  public GestureBlocker get() {
    return providesGestureBlocker();
  }

  public static MapFragmentModule_ProvidesGestureBlockerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GestureBlocker providesGestureBlocker() {
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providesGestureBlocker());
  }

  /**
   * The holder class is loaded only on the first call to create(), so the single factory instance
   * is created lazily without locking.
   */
  private static final class InstanceHolder {
    static final MapFragmentModule_ProvidesGestureBlockerFactory INSTANCE = new MapFragmentModule_ProvidesGestureBlockerFactory();
  }
}
