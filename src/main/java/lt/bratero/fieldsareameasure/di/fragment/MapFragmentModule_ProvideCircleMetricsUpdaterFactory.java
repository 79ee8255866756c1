/*
 * Creates a CircleMetricsUpdater from a MetricsCalculation. The factory stores a Provider for the
 * calculation and, on each get(), passes a freshly read value to the module's
 * provideCircleMetricsUpdater, which must not return null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.metrics.CircleMetricsUpdater;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;

public final class MapFragmentModule_ProvideCircleMetricsUpdaterFactory implements Factory<CircleMetricsUpdater> {
  private final Provider<MetricsCalculation> calculationProvider;

  public MapFragmentModule_ProvideCircleMetricsUpdaterFactory(
      Provider<MetricsCalculation> calculationProvider) {
    // Only the provider is held; the MetricsCalculation is not fetched until get() runs.
    this.calculationProvider = calculationProvider;
  }

  @Override
  public CircleMetricsUpdater get() {
    return provideCircleMetricsUpdater(calculationProvider.get());
  }

  public static MapFragmentModule_ProvideCircleMetricsUpdaterFactory create(
      Provider<MetricsCalculation> calculationProvider) {
    // Each call builds a new factory around the given provider.
    return new MapFragmentModule_ProvideCircleMetricsUpdaterFactory(calculationProvider);
  }

  public static CircleMetricsUpdater provideCircleMetricsUpdater(MetricsCalculation calculation) {
    // A null updater from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideCircleMetricsUpdater(calculation));
  }
}
