/*
 * Provides a MultiSelectMetricsUpdater by calling the module's no-argument
 * provideMultiSelectMetricsUpdater each time get() runs.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lt.bratero.fieldsareameasure.core.metrics.MultiSelectMetricsUpdater;

public final class MapFragmentModule_ProvideMultiSelectMetricsUpdaterFactory implements Factory<MultiSelectMetricsUpdater> {
  @Override
  public MultiSelectMetricsUpdater get() {
    return provideMultiSelectMetricsUpdater();
  }

  /**
   * Returns the single shared factory; the holder class is initialized by the JVM on first access,
   * so creation is lazy and thread-safe.
   */
  public static MapFragmentModule_ProvideMultiSelectMetricsUpdaterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiSelectMetricsUpdater provideMultiSelectMetricsUpdater() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideMultiSelectMetricsUpdater());
  }

  private static final class InstanceHolder {
    static final MapFragmentModule_ProvideMultiSelectMetricsUpdaterFactory INSTANCE = new MapFragmentModule_ProvideMultiSelectMetricsUpdaterFactory();
  }
}
