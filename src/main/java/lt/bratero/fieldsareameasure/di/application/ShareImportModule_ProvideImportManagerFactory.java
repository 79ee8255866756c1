/*
 * Builds the ImportManager<LatLng> from four inputs: a FieldsImportAdapter, a
 * CoordinatesAdapter<LatLng>, a FileConverter and a cache directory File. It sits in the middle of
 * the import chain: its parameter types are what the adapter and converter factories in this
 * package produce, and its output type is what the FieldsImport factory takes. get() resolves all
 * four providers on each call and passes them to provideImportManager, which delegates to
 * ShareImportModule.INSTANCE and rejects null with an exception.
 */
package lt.bratero.fieldsareameasure.di.application;

import com.google.android.gms.maps.model.LatLng;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter;
import lt.aldeto.libraries.shape_import_android.api.FileConverter;
import lt.aldeto.libraries.shape_import_android.parse.ImportManager;
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportAdapter;

public final class ShareImportModule_ProvideImportManagerFactory implements Factory<ImportManager<LatLng>> {
    private final Provider<CoordinatesAdapter<LatLng>> adapterProvider;
    private final Provider<File> cacheDirProvider;
    /**
     * It is declared third but is the first constructor argument and the first value passed to the
     * module.
     */
    private final Provider<FieldsImportAdapter> importsAdapterProvider;
    private final Provider<FileConverter> fileConverterProvider;

    public ShareImportModule_ProvideImportManagerFactory(Provider<FieldsImportAdapter> importsAdapterProvider, Provider<CoordinatesAdapter<LatLng>> adapterProvider, Provider<FileConverter> fileConverterProvider, Provider<File> cacheDirProvider) {
        this.importsAdapterProvider = importsAdapterProvider;
        this.adapterProvider = adapterProvider;
        this.fileConverterProvider = fileConverterProvider;
        this.cacheDirProvider = cacheDirProvider;
    }

    @Override
    public ImportManager<LatLng> get() {
        // Providers are resolved left to right: imports adapter, coordinates adapter, converter,
        // cache directory. If one of them throws, the later ones are never requested.
        return provideImportManager(this.importsAdapterProvider.get(), this.adapterProvider.get(), this.fileConverterProvider.get(), this.cacheDirProvider.get());
    }

    public static ShareImportModule_ProvideImportManagerFactory create(Provider<FieldsImportAdapter> importsAdapterProvider, Provider<CoordinatesAdapter<LatLng>> adapterProvider, Provider<FileConverter> fileConverterProvider, Provider<File> cacheDirProvider) {
        return new ShareImportModule_ProvideImportManagerFactory(importsAdapterProvider, adapterProvider, fileConverterProvider, cacheDirProvider);
    }

    /**
     * The coordinatesAdapter parameter here is what the adapterProvider field supplies, and it is
     * always the second argument in every call path.
     */
    public static ImportManager<LatLng> provideImportManager(FieldsImportAdapter importsAdapter, CoordinatesAdapter<LatLng> coordinatesAdapter, FileConverter converter, File cacheDir) {
        return Preconditions.checkNotNullFromProvides(ShareImportModule.INSTANCE.provideImportManager(importsAdapter, coordinatesAdapter, converter, cacheDir));
    }
}
