/*
 * Provides a MeasurementImporter built from a Context, a FamSynchronizer and a UIAnalytics. get()
 * resolves the three providers in that order and hands the values to provideMeasurementImporter,
 * which delegates to MainActivityModule.INSTANCE and turns a null result into a
 * NullPointerException.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.measurement_import.MeasurementImporter;
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer;

public final class MainActivityModule_ProvideMeasurementImporterFactory implements Factory<MeasurementImporter> {
  /**
   * Typed as a plain Context provider; the value it yields is passed on as the module method's
   * activity argument.
   */
  private final Provider<Context> activityProvider;

  private final Provider<FamSynchronizer> famSynchronizerProvider;

  private final Provider<UIAnalytics> uIAnalyticsProvider;

  public MainActivityModule_ProvideMeasurementImporterFactory(Provider<Context> activityProvider,
      Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<UIAnalytics> uIAnalyticsProvider) {
    this.activityProvider = activityProvider;
    this.famSynchronizerProvider = famSynchronizerProvider;
    this.uIAnalyticsProvider = uIAnalyticsProvider;
  }

  @Override
  public MeasurementImporter get() {
    // Resolved on demand with no caching, so each call reaches the synchronizer and analytics
    // providers again.
    return provideMeasurementImporter(activityProvider.get(), famSynchronizerProvider.get(), uIAnalyticsProvider.get());
  }

  public static MainActivityModule_ProvideMeasurementImporterFactory create(
      Provider<Context> activityProvider, Provider<FamSynchronizer> famSynchronizerProvider,
      Provider<UIAnalytics> uIAnalyticsProvider) {
    return new MainActivityModule_ProvideMeasurementImporterFactory(activityProvider, famSynchronizerProvider, uIAnalyticsProvider);
  }

  public static MeasurementImporter provideMeasurementImporter(Context activity,
      FamSynchronizer famSynchronizer, UIAnalytics uIAnalytics) {
    // The module's return value is checked before it leaves the factory.
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMeasurementImporter(activity, famSynchronizer, uIAnalytics));
  }
}
