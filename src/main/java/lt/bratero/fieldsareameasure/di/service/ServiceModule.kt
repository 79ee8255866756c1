package lt.bratero.fieldsareameasure.di.service

import android.content.Context

import coil3.ImageLoader
import coil3.memory.MemoryCache

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import lt.bratero.fieldsareameasure.di.application.ApplicationModule

import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    const val NAMED_GENERIC_SERVICE_IMAGE_LOADER = "genericServiceImageLoader"

    /**
     * Unscoped, so every injection point gets a new ImageLoader with its own memory cache.
     */
    @Provides
    @Named(NAMED_GENERIC_SERVICE_IMAGE_LOADER)
    fun providesGenericAuthorizedImageLoader(
        @ApplicationContext context: Context,
    ): ImageLoader {
        // Caps the memory cache at a quarter of the app's available memory.
        return ImageLoader.Builder(context).memoryCache {
            MemoryCache.Builder()
                .maxSizePercent(context, 0.25)
                .build()
        }.diskCache {
            // Stored under cacheDir, which the system may clear, and limited to 2% of disk space.
            // Shares the app loaders' one cache, as they use the same "image_cache" directory.
            ApplicationModule.imageDiskCache(context)
        }.build()
    }
}
