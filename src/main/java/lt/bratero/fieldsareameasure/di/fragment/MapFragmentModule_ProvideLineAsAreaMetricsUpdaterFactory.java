/*
 * Produces a LineMetricsUpdater by fetching a MetricsCalculation from its provider and passing it
 * to the module's provideLineAsAreaMetricsUpdater. The calculation is resolved again on each get()
 * call, and the module method runs each time.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.metrics.LineMetricsUpdater;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;

public final class MapFragmentModule_ProvideLineAsAreaMetricsUpdaterFactory implements Factory<LineMetricsUpdater> {
  private final Provider<MetricsCalculation> calculationProvider;

  public MapFragmentModule_ProvideLineAsAreaMetricsUpdaterFactory(
      Provider<MetricsCalculation> calculationProvider) {
    this.calculationProvider = calculationProvider;
  }

  @Override
  public LineMetricsUpdater get() {
    return provideLineAsAreaMetricsUpdater(calculationProvider.get());
  }

  public static MapFragmentModule_ProvideLineAsAreaMetricsUpdaterFactory create(
      Provider<MetricsCalculation> calculationProvider) {
    return new MapFragmentModule_ProvideLineAsAreaMetricsUpdaterFactory(calculationProvider);
  }

  /**
   * Callers that already hold a MetricsCalculation can use this static form directly.
   */
  public static LineMetricsUpdater provideLineAsAreaMetricsUpdater(
      MetricsCalculation calculation) {
    // A null return from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.provideLineAsAreaMetricsUpdater(calculation));
  }
}
