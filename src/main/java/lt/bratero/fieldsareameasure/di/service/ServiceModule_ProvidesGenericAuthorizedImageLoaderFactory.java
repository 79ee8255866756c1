/*
 * Supplies a coil ImageLoader through the module's providesGenericAuthorizedImageLoader, passing a
 * Context read from the provider.
 */
package lt.bratero.fieldsareameasure.di.service;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Asks the module for a new image loader on every get(); the binding is unscoped.
 */
public final class ServiceModule_ProvidesGenericAuthorizedImageLoaderFactory implements Factory<ImageLoader> {
    /**
     * This provider is read only inside get(), never in the constructor, so the Context is
     * resolved when a loader is requested.
     */
    private final Provider<Context> contextProvider;

    public ServiceModule_ProvidesGenericAuthorizedImageLoaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ImageLoader get() {
        return providesGenericAuthorizedImageLoader(this.contextProvider.get());
    }

    public static ServiceModule_ProvidesGenericAuthorizedImageLoaderFactory create(Provider<Context> contextProvider) {
        return new ServiceModule_ProvidesGenericAuthorizedImageLoaderFactory(contextProvider);
    }

    /**
     * A null loader from the module makes checkNotNullFromProvides throw here, so get() never
     * returns null.
     */
    public static ImageLoader providesGenericAuthorizedImageLoader(Context context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providesGenericAuthorizedImageLoader(context));
    }
}
