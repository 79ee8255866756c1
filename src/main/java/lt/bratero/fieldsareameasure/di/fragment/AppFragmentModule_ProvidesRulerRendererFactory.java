/*
 * Builds a RulerRenderer from four dependencies: an application Context, a UnitsRenderersFactory,
 * a PreferencesManager and Units. The factory keeps a Provider for each one. On every get() it
 * pulls one value from each provider and passes them, in that order, to the module's
 * providesRulerRenderer, which must not return null.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.aldeto.libraries.unitslibrary.Units;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.di.factory.UnitsRenderersFactory;
import lt.bratero.fieldsareameasure.map.render.RulerRenderer;

public final class AppFragmentModule_ProvidesRulerRendererFactory implements Factory<RulerRenderer> {
  /**
   * Provider fields are read lazily: nothing is fetched until get() runs, and each get() asks
   * every provider again.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Units> unitsProvider;

  public AppFragmentModule_ProvidesRulerRendererFactory(
      Provider<Context> applicationContextProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Units> unitsProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.unitsRenderersFactoryProvider = unitsRenderersFactoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.unitsProvider = unitsProvider;
  }

  @Override
  public RulerRenderer get() {
    // The argument order must match the static method's parameters; the four providers are queried
    // left to right.
    return providesRulerRenderer(applicationContextProvider.get(), unitsRenderersFactoryProvider.get(), preferencesManagerProvider.get(), unitsProvider.get());
  }

  /**
   * Unlike the field-less factories, this makes a new factory bound to the given providers on each
   * call.
   */
  public static AppFragmentModule_ProvidesRulerRendererFactory create(
      Provider<Context> applicationContextProvider,
      Provider<UnitsRenderersFactory> unitsRenderersFactoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider, Provider<Units> unitsProvider) {
    return new AppFragmentModule_ProvidesRulerRendererFactory(applicationContextProvider, unitsRenderersFactoryProvider, preferencesManagerProvider, unitsProvider);
  }

  public static RulerRenderer providesRulerRenderer(Context applicationContext,
      UnitsRenderersFactory unitsRenderersFactory, PreferencesManager preferencesManager,
      Units units) {
    // Throws a NullPointerException if the module returns null for the renderer.
    return Preconditions.checkNotNullFromProvides(AppFragmentModule.INSTANCE.providesRulerRenderer(applicationContext, unitsRenderersFactory, preferencesManager, units));
  }
}
