/*
 * Wires the field-import path. A FileConverter pointed at the configured conversion host feeds an
 * ImportManager, which also uses the app's fields adapter, the shared LatLng coordinates adapter
 * and the named import cache directory. FieldsImport then pairs that manager with the content
 * resolver and the same directory. All bindings here are unscoped, so each injection rebuilds the
 * chain.
 */
package lt.bratero.fieldsareameasure.di.application

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Named
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.api.FileConverter
import lt.aldeto.libraries.shape_import_android.parse.ImportManager
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule.IMPORT_CACHE_DIR
import lt.bratero.fieldsareameasure.measurement_import.FieldsImport
import lt.bratero.fieldsareameasure.measurement_import.FieldsImportAdapter

@Module
object ShareImportModule {

    @Provides
    fun provideFieldsImportAdapter(configs: Configs, calculation: MetricsCalculation) =
        FieldsImportAdapter(configs, calculation)

    /**
     * Passes an empty list as the second argument. This same binding also supplies ShareManager in
     * MainApplicationModule.
     */
    @Provides
    fun provideFileConverter(configs: Configs) =
        FileConverter(configs.geoConversionsHostLink, emptyList())

    @Provides
    fun provideImportManager(
        importsAdapter: FieldsImportAdapter,
        adapter: CoordinatesAdapter<LatLng>,
        fileConverter: FileConverter,
        @Named(IMPORT_CACHE_DIR) cacheDir: File
    ) = ImportManager<LatLng>(fileConverter, importsAdapter, adapter, cacheDir)

    @Provides
    fun provideFieldsImport(
        @ApplicationContext context: Context,
        importManager: ImportManager<LatLng>,
        @Named(IMPORT_CACHE_DIR) cacheDir: File
    ) = FieldsImport(context.contentResolver, importManager, cacheDir)
}
