/*
 * Produces a PolygonMetricsUpdater by fetching a MetricsCalculation from its provider and passing
 * it to the module's providePolygonMetricsUpdater. The calculation is resolved again on each get()
 * call, and the module method runs each time.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.core.metrics.PolygonMetricsUpdater;

public final class MapFragmentModule_ProvidePolygonMetricsUpdaterFactory implements Factory<PolygonMetricsUpdater> {
  private final Provider<MetricsCalculation> calculationProvider;

  public MapFragmentModule_ProvidePolygonMetricsUpdaterFactory(
      Provider<MetricsCalculation> calculationProvider) {
    this.calculationProvider = calculationProvider;
  }

  @Override
  public PolygonMetricsUpdater get() {
    // The calculation is obtained here rather than in the constructor, so resolution waits until
    // an updater is requested.
    return providePolygonMetricsUpdater(calculationProvider.get());
  }

  public static MapFragmentModule_ProvidePolygonMetricsUpdaterFactory create(
      Provider<MetricsCalculation> calculationProvider) {
    return new MapFragmentModule_ProvidePolygonMetricsUpdaterFactory(calculationProvider);
  }

  public static PolygonMetricsUpdater providePolygonMetricsUpdater(
      MetricsCalculation calculation) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providePolygonMetricsUpdater(calculation));
  }
}
