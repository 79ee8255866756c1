/*
 * Supplies MapStatesManager objects. get builds one with the no-argument constructor, then takes
 * one value from each of three providers and passes it to the matching static setter in
 * MapStatesManager_MembersInjector. The factory holds only providers, never the objects
 * themselves, so every get fetches the states factory, transition set and remote config manager
 * again. Whether those objects are shared between managers depends on the providers given to
 * create.
 */
package lt.bratero.fieldsareameasure.map.manager;

import androidx.transition.TransitionSet;

import dagger.internal.Factory;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;

public final class MapStatesManager_Factory implements Factory<MapStatesManager> {
  private final Provider<MapStatesFactory> mapStatesFactoryProvider;

  private final Provider<TransitionSet> transitionProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MapStatesManager_Factory(Provider<MapStatesFactory> mapStatesFactoryProvider,
      Provider<TransitionSet> transitionProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.mapStatesFactoryProvider = mapStatesFactoryProvider;
    this.transitionProvider = transitionProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public MapStatesManager get() {
    MapStatesManager instance = newInstance();
    // Fields are set in a fixed order: states factory, transition, then remote config manager. If
    // one provider throws, the fields before it are already set and the later ones are not.
    MapStatesManager_MembersInjector.injectMapStatesFactory(instance, mapStatesFactoryProvider.get());
    MapStatesManager_MembersInjector.injectTransition(instance, transitionProvider.get());
    MapStatesManager_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    return instance;
  }

  public static MapStatesManager_Factory create(Provider<MapStatesFactory> mapStatesFactoryProvider,
      Provider<TransitionSet> transitionProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    // Arguments pass through in constructor order; each has a distinct type, so the compiler
    // catches a swap.
    return new MapStatesManager_Factory(mapStatesFactoryProvider, transitionProvider, remoteConfigManagerProvider);
  }

  public static MapStatesManager newInstance() {
    // Bare manager with all three injected fields at their defaults; it must be injected before
    // use.
    return new MapStatesManager();
  }
}
