/*
 * Builds MapStatesFactory objects for Dagger. get calls the no-argument constructor first and then
 * fills the creators map, which links each MapStateType to a javax.inject.Provider of MapState,
 * through the static setter of MapStatesFactory_MembersInjector.
 */
package lt.bratero.fieldsareameasure.map.manager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

import lt.bratero.fieldsareameasure.map.states.MapState;
import lt.bratero.fieldsareameasure.map.states.MapStateType;

public final class MapStatesFactory_Factory implements Factory<MapStatesFactory> {
  /**
   * This provider is asked again on every get call, so each new factory holds whatever map the
   * provider returns at that moment.
   */
  private final Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider;

  public MapStatesFactory_Factory(
      Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public MapStatesFactory get() {
    MapStatesFactory instance = newInstance();
    // The creators field is still unset between construction and this call, so the
    // MapStatesFactory constructor cannot rely on it.
    MapStatesFactory_MembersInjector.injectCreators(instance, creatorsProvider.get());
    return instance;
  }

  public static MapStatesFactory_Factory create(
      Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider) {
    return new MapStatesFactory_Factory(creatorsProvider);
  }

  public static MapStatesFactory newInstance() {
    // Returns a factory whose creators field is not yet set; callers that use this directly must
    // inject the map themselves.
    return new MapStatesFactory();
  }
}
