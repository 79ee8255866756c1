/*
 * Builds the FieldsImport from a Context, an ImportManager<LatLng> and a cache directory File.
 * get() resolves the three providers in that order and passes them to provideFieldsImport, which
 * calls ShareImportModule.INSTANCE and throws on a null result. The ImportManager<LatLng> it takes
 * is the type produced by the ImportManager factory in this package, and both factories take a
 * plain File provider for the cache directory.
 */
package lt.bratero.fieldsareameasure.di.application;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import lt.aldeto.libraries.shape_import_android.parse.ImportManager;
import lt.bratero.fieldsareameasure.measurement_import.FieldsImport;

public final class ShareImportModule_ProvideFieldsImportFactory implements Factory<FieldsImport> {
    private final Provider<File> cacheDirProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ImportManager<LatLng>> importManagerProvider;

    /**
     * The constructor takes context, importManager, cacheDir in that order, unlike the field
     * declarations; create() and provideFieldsImport use this same order.
     */
    public ShareImportModule_ProvideFieldsImportFactory(Provider<Context> contextProvider, Provider<ImportManager<LatLng>> importManagerProvider, Provider<File> cacheDirProvider) {
        this.contextProvider = contextProvider;
        this.importManagerProvider = importManagerProvider;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public FieldsImport get() {
        // All three providers are asked again on each call, so each get() reaches the module with
        // freshly resolved arguments.
        return provideFieldsImport(this.contextProvider.get(), this.importManagerProvider.get(), this.cacheDirProvider.get());
    }

    public static ShareImportModule_ProvideFieldsImportFactory create(Provider<Context> contextProvider, Provider<ImportManager<LatLng>> importManagerProvider, Provider<File> cacheDirProvider) {
        return new ShareImportModule_ProvideFieldsImportFactory(contextProvider, importManagerProvider, cacheDirProvider);
    }

    public static FieldsImport provideFieldsImport(Context context, ImportManager<LatLng> importManager, File cacheDir) {
        return Preconditions.checkNotNullFromProvides(ShareImportModule.INSTANCE.provideFieldsImport(context, importManager, cacheDir));
    }
}
