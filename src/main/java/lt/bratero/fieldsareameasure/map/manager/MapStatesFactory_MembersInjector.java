/*
 * Sets the creators map on a MapStatesFactory that already exists. There are two ways in:
 * injectMembers pulls the map from the held provider, while the static injectCreators takes the
 * map directly. MapStatesFactory_Factory calls injectCreators right after construction, so both
 * paths store the map the same way.
 */
package lt.bratero.fieldsareameasure.map.manager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

import lt.bratero.fieldsareameasure.map.states.MapState;
import lt.bratero.fieldsareameasure.map.states.MapStateType;

public final class MapStatesFactory_MembersInjector implements MembersInjector<MapStatesFactory> {
  private final Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider;

  public MapStatesFactory_MembersInjector(
      Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  public static MembersInjector<MapStatesFactory> create(
      Provider<Map<MapStateType, javax.inject.Provider<MapState>>> creatorsProvider) {
    return new MapStatesFactory_MembersInjector(creatorsProvider);
  }

  @Override
  public void injectMembers(MapStatesFactory instance) {
    // Reads the provider once per call, so injecting the same instance twice may leave it holding
    // a different map.
    injectCreators(instance, creatorsProvider.get());
  }

  public static void injectCreators(MapStatesFactory instance,
      Map<MapStateType, javax.inject.Provider<MapState>> creators) {
    // Direct field write with no null check, so the creators field must not be private. A later
    // call replaces the stored map.
    instance.creators = creators;
  }
}
