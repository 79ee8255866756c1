/*
 * Supplies LongPressManager built from a Context and a PreferencesManager. get() reads both
 * providers, context first, and hands the values to the static method. That method calls the
 * module and throws on a null result.
 */
package lt.bratero.fieldsareameasure.di.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;
import lt.bratero.fieldsareameasure.data.PreferencesManager;
import lt.bratero.fieldsareameasure.map.manager.LongPressManager;

/**
 * The factory of MapFragmentModule.providesLongPressManager, written like the module's other factories.
 */
public final class MapFragmentModule_ProvidesLongPressManagerFactory implements Factory<LongPressManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  /**
   * The providers are stored, not their values, so each get() uses whatever the providers return
   * at that moment.
   */
  public MapFragmentModule_ProvidesLongPressManagerFactory(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LongPressManager get() {
    return providesLongPressManager(contextProvider.get(), preferencesProvider.get());
  }

  public static MapFragmentModule_ProvidesLongPressManagerFactory create(Provider<Context> contextProvider, Provider<PreferencesManager> preferencesProvider) {
    return new MapFragmentModule_ProvidesLongPressManagerFactory(contextProvider, preferencesProvider);
  }

  /**
   * Callers that already hold both objects can call this directly and skip the providers.
   */
  public static LongPressManager providesLongPressManager(Context context, PreferencesManager preferences) {
    return Preconditions.checkNotNullFromProvides(MapFragmentModule.INSTANCE.providesLongPressManager(context, preferences));
  }
}
