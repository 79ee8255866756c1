/*
 * Joins the share handler and the import manager from the app's module providers by hand, so tests
 * can write measures to a file and read them back. export writes through
 * GeometryShareHandler.exportFile into the cache folder, with a listener that ignores progress.
 * readBack runs a fresh import manager on the IO dispatcher and blocks until the parsed measures
 * return. Both share one Configs and one file converter, so a file is read with the converter that
 * wrote it. The top-level builders give fixed measures: a triangular field, a two-point road and a
 * well at 54.005 N 25.005 E.
 */
package lt.bratero.fieldsareameasure.share

import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.parse.importers.ImportProgressListener
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule
import lt.bratero.fieldsareameasure.di.application.ShareImportModule
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** The share menu's handler as the app's modules join it, with a share server API that is never called. */
class Share {
    private val ctx = RuntimeEnvironment.getApplication()
    private val configs = Configs(Units.getInstance())
    private val converter = ShareImportModule.provideFileConverter(configs)
    /**
     * Retrofit.Builder needs a base URL before build, hence the localhost address, and the same
     * ctx, Units instance and configs feed the preferences.
     */
    private val handler = GeometryShareHandler(ctx, MainApplicationModule.providesShareManager(ctx, converter, MainApplicationModule.providesShareImportCoordinatesAdapter(),
        Retrofit.Builder().baseUrl("http://localhost/").build().create(ShareApi::class.java)), PreferencesManager(ctx, Units.getInstance(), configs))

    /** Writes [measures] as [type] to the file [name] in the cache folder. */
    fun export(name: String, measures: List<BaseGeometryInterface<LatLng>>, type: ExportType, extra: Any? = null) = handler.exportFile(File(ctx.cacheDir, name),
        measures, type, extra, object : SerializeProgressListener { override fun onProgressChanged(actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long) {} })

    /** Reads [file] back through the import manager as the app's modules build it. */
    fun readBack(file: File) = runBlocking(Dispatchers.IO) {
        // Each call builds a new import manager whose import_cache folder is created if absent.
        // The !! fails the test if importFromFile returns null, and each result is cast so callers
        // can read names and coordinates.
        ShareImportModule.provideImportManager(ShareImportModule.provideFieldsImportAdapter(configs, MetricsCalculation()), MainApplicationModule.providesShareImportCoordinatesAdapter(),
            converter, File(ctx.cacheDir, "import_cache").apply { mkdirs() }).importFromFile(file, object : ImportProgressListener {
            override fun onProgressChanged(actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long) {}
        })!!.map { it as MeasurementModelInterface }
    }
}

/** A field [name]d at 25 E 54 N. */
fun field(name: String) = RlFieldModel().apply { this.name = name; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }
/** A well in it. */
fun well() = RlPoiModel().apply { name = "Well"; latLng = LatLng(54.005, 25.005) }
/** A meadow, a road and a well. */
fun measures(): List<MeasurementModelInterface> = listOf(field("Meadow"), RlDistanceModel().apply { name = "Road"; coordinates = "LINESTRING (25 54, 25.02 54.01)" }, well())
