/*
 * Injects five fields into a MapTaskService that already exists: location provider, custom
 * location source, metrics calculation, units renderers factory and preferences manager.
 * injectMembers pulls one value from each provider in that order and assigns it with the matching
 * static setter. The setters can also be called one at a time to set a single field. Nothing here
 * constructs the service, and a null returned by a provider is stored as is.
 */
package lt.bratero.fieldsareameasure.map.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.core.gps.AppLocationProvider;
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;

public final class MapTaskService_MembersInjector implements MembersInjector<MapTaskService> {
  private final Provider<AppLocationProvider> appLocationProvider;

  /**
   * The custom location source is a nested type of AppLocationProvider but comes from its own
   * provider, so it need not come from the injected AppLocationProvider.
   */
  private final Provider<AppLocationProvider.AppCustomLocationSource> locationSourceProvider;

  private final Provider<MetricsCalculation> calculationProvider;

  private final Provider<UnitsRenderersFactory> renderersFactoryProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  /**
   * The argument order must match the field order. The types differ, so a swap fails to compile
   * rather than wiring the wrong object.
   */
  public MapTaskService_MembersInjector(Provider<AppLocationProvider> appLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> locationSourceProvider,
      Provider<MetricsCalculation> calculationProvider,
      Provider<UnitsRenderersFactory> renderersFactoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.appLocationProvider = appLocationProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.calculationProvider = calculationProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<MapTaskService> create(
      Provider<AppLocationProvider> appLocationProvider,
      Provider<AppLocationProvider.AppCustomLocationSource> locationSourceProvider,
      Provider<MetricsCalculation> calculationProvider,
      Provider<UnitsRenderersFactory> renderersFactoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    // Equivalent to the constructor, but returns the MembersInjector interface type.
    return new MapTaskService_MembersInjector(appLocationProvider, locationSourceProvider, calculationProvider, renderersFactoryProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(MapTaskService instance) {
    // Each get happens right before its assignment. If a provider throws, the fields before it are
    // set and those after it are not.
    injectAppLocationProvider(instance, appLocationProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    injectCalculation(instance, calculationProvider.get());
    injectRenderersFactory(instance, renderersFactoryProvider.get());
    // Reads the fifth provider, whose field keeps its m prefix, hence the setter name
    // injectMPreferencesManager.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectAppLocationProvider(MapTaskService instance,
      AppLocationProvider appLocationProvider) {
    // Direct field writes like this one require each target field on MapTaskService to be
    // non-private.
    instance.appLocationProvider = appLocationProvider;
  }

  public static void injectLocationSource(MapTaskService instance,
      AppLocationProvider.AppCustomLocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  public static void injectCalculation(MapTaskService instance, MetricsCalculation calculation) {
    // Replaces any calculation already set; the setter keeps no reference of its own.
    instance.calculation = calculation;
  }

  public static void injectRenderersFactory(MapTaskService instance,
      UnitsRenderersFactory renderersFactory) {
    instance.renderersFactory = renderersFactory;
  }

  public static void injectMPreferencesManager(MapTaskService instance,
      PreferencesManager mPreferencesManager) {
    // Final setter in injectMembers order. Once it returns, all five fields hold provider values.
    instance.mPreferencesManager = mPreferencesManager;
  }
}
