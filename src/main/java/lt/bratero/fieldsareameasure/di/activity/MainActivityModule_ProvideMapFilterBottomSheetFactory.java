/*
 * Assembles a MapFilterBottomSheet from six dependencies: a Context, an RlDbProviderLive, a
 * PreferencesManager, a UnitsRenderersFactory, a Units and a UIAnalytics. The constructor and
 * create() store the six providers without touching them. Each get() resolves them left to right
 * in that order and passes the values to the static provideMapFilterBottomSheet. That method asks
 * MainActivityModule.INSTANCE for the sheet and throws NullPointerException if the module returns
 * null.
 */
package lt.bratero.fieldsareameasure.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.analytics.UIAnalytics;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.db.RlDbProviderLive;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.dialogs.MapFilterBottomSheet;

public final class MainActivityModule_ProvideMapFilterBottomSheetFactory implements Factory<MapFilterBottomSheet> {
  private final Provider<Context> contextProvider;

  private final Provider<RlDbProviderLive> rlDbProviderLiveProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<Units> unitsProvider;

  private final Provider<UIAnalytics> analyticsProvider;

  /**
   * The same parameter order is used by create() and get(). All six provider types differ and
   * Provider is invariant in its type argument, so passing two providers in swapped positions
   * fails to compile.
   */
  public MainActivityModule_ProvideMapFilterBottomSheetFactory(Provider<Context> contextProvider,
      Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider, Provider<UIAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.rlDbProviderLiveProvider = rlDbProviderLiveProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.unitsProvider = unitsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MapFilterBottomSheet get() {
    // Every call resolves all six providers again; if an earlier one throws, later providers are
    // not consulted and no sheet is created.
    return provideMapFilterBottomSheet(contextProvider.get(), rlDbProviderLiveProvider.get(), preferencesManagerProvider.get(), unitsRenderersFactoryProvider.get(), unitsProvider.get(), analyticsProvider.get());
  }

  public static MainActivityModule_ProvideMapFilterBottomSheetFactory create(
      Provider<Context> contextProvider, Provider<RlDbProviderLive> rlDbProviderLiveProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<Units> unitsProvider, Provider<UIAnalytics> analyticsProvider) {
    return new MainActivityModule_ProvideMapFilterBottomSheetFactory(contextProvider, rlDbProviderLiveProvider, preferencesManagerProvider, unitsRenderersFactoryProvider, unitsProvider, analyticsProvider);
  }

  /**
   * Can be called directly with values already in hand; the same null check on the module result
   * applies.
   */
  public static MapFilterBottomSheet provideMapFilterBottomSheet(Context context,
      RlDbProviderLive rlDbProviderLive, PreferencesManager preferencesManager,
      UnitsRenderersFactory unitsRenderersFactory, Units units, UIAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(MainActivityModule.INSTANCE.provideMapFilterBottomSheet(context, rlDbProviderLive, preferencesManager, unitsRenderersFactory, units, analytics));
  }
}
