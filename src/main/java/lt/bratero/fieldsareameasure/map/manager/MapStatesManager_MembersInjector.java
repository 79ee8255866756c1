/*
 * Fills the three injected fields of an already built MapStatesManager. injectMembers reads one
 * value from each held provider and hands it to a static setter. MapStatesManager_Factory calls
 * those same setters right after construction, so both ways of building a manager end with the
 * same fields set. Each setter is a single assignment that can also be called alone to replace one
 * dependency.
 */
package lt.bratero.fieldsareameasure.map.manager;

import androidx.transition.TransitionSet;

import dagger.MembersInjector;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.data.FirebaseRemoteConfigManager;

public final class MapStatesManager_MembersInjector implements MembersInjector<MapStatesManager> {
  private final Provider<MapStatesFactory> mapStatesFactoryProvider;

  private final Provider<TransitionSet> transitionProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public MapStatesManager_MembersInjector(Provider<MapStatesFactory> mapStatesFactoryProvider,
      Provider<TransitionSet> transitionProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.mapStatesFactoryProvider = mapStatesFactoryProvider;
    this.transitionProvider = transitionProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<MapStatesManager> create(
      Provider<MapStatesFactory> mapStatesFactoryProvider,
      Provider<TransitionSet> transitionProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    // Same as calling the constructor, but the result is typed as the MembersInjector interface.
    return new MapStatesManager_MembersInjector(mapStatesFactoryProvider, transitionProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(MapStatesManager instance) {
    // Each provider's get runs just before its own assignment, so a failure part way through
    // leaves the earlier fields set and the later ones untouched.
    injectMapStatesFactory(instance, mapStatesFactoryProvider.get());
    injectTransition(instance, transitionProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  public static void injectMapStatesFactory(MapStatesManager instance,
      MapStatesFactory mapStatesFactory) {
    // Writes the field directly, so mapStatesFactory must not be private on MapStatesManager. A
    // null value is stored as is.
    instance.mapStatesFactory = mapStatesFactory;
  }

  public static void injectTransition(MapStatesManager instance, TransitionSet transition) {
    // A second call replaces the stored TransitionSet without any cleanup of the previous one.
    instance.transition = transition;
  }

  public static void injectRemoteConfigManager(MapStatesManager instance,
      FirebaseRemoteConfigManager remoteConfigManager) {
    // Last of the three setters in injectMembers order. Nothing here checks that the earlier two
    // were called.
    instance.remoteConfigManager = remoteConfigManager;
  }
}
