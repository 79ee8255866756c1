/*
 * Supplies a PlaceSearchProviderFactory built from a FeatureLockManager. get() asks
 * featureLockManagerProvider for the manager and passes it to providesPlaceSearchProviderFactory,
 * which lets MainApplicationModule.INSTANCE build the result and throws if null comes back. The
 * dependency is held as a Provider, so it is resolved on each get() call rather than when the
 * factory is created.
 */
package lt.bratero.fieldsareameasure.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import lt.bratero.fieldsareameasure.FeatureLockManager;
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderFactory;

public final class MainApplicationModule_ProvidesPlaceSearchProviderFactoryFactory implements Factory<PlaceSearchProviderFactory> {
    private final Provider<FeatureLockManager> featureLockManagerProvider;

    public MainApplicationModule_ProvidesPlaceSearchProviderFactoryFactory(Provider<FeatureLockManager> featureLockManagerProvider) {
        this.featureLockManagerProvider = featureLockManagerProvider;
    }

    @Override
    public PlaceSearchProviderFactory get() {
        return providesPlaceSearchProviderFactory(this.featureLockManagerProvider.get());
    }

    public static MainApplicationModule_ProvidesPlaceSearchProviderFactoryFactory create(Provider<FeatureLockManager> featureLockManagerProvider) {
        return new MainApplicationModule_ProvidesPlaceSearchProviderFactoryFactory(featureLockManagerProvider);
    }

    /**
     * Static entry point that needs no factory instance, for a caller that already holds a
     * FeatureLockManager; it applies the same null check as get().
     */
    public static PlaceSearchProviderFactory providesPlaceSearchProviderFactory(FeatureLockManager featureLockManager) {
        return Preconditions.checkNotNullFromProvides(MainApplicationModule.INSTANCE.providesPlaceSearchProviderFactory(featureLockManager));
    }
}
