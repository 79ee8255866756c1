package lt.bratero.fieldsareameasure.measurement_import

import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.aldeto.libraries.shape_import_android.enums.ExportType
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
import lt.bratero.fieldsareameasure.share.GeometryShareHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Measures exported as an ESRI shapefile zip (converted by the server) import back through the import manager. */
@RunWith(RobolectricTestRunner::class)
class ShapefileImportTest {

    @Test
    fun exportedShapefileImportsBack() {
        LocalServer.start()
        val ctx = RuntimeEnvironment.getApplication()
        val configs = Configs(Units.getInstance())
        val converter = ShareImportModule.provideFileConverter(configs)
        val shareApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(ShareApi::class.java)
        val share = MainApplicationModule.providesShareManager(ctx, converter, MainApplicationModule.providesShareImportCoordinatesAdapter(), shareApi)
        val measures = listOf(RlFieldModel().apply { name = "Meadow"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" },
            RlDistanceModel().apply { name = "Road"; coordinates = "LINESTRING (25 54, 25.02 54.01)" },
            RlPoiModel().apply { name = "Well"; latLng = LatLng(54.005, 25.005) })
        val progress = object : SerializeProgressListener {
            override fun onProgressChanged(actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long) {}
        }
        val zip = GeometryShareHandler(ctx, share, PreferencesManager(ctx, Units.getInstance(), configs))
            .exportFile(File(ctx.cacheDir, "farm.zip"), measures, ExportType.ESRI_SHAPE, null, progress)

        val cache = File(ctx.cacheDir, "import_cache").apply { mkdirs() }
        val manager = ShareImportModule.provideImportManager(ShareImportModule.provideFieldsImportAdapter(configs, MetricsCalculation()),
            MainApplicationModule.providesShareImportCoordinatesAdapter(), converter, cache)
        val imported = runBlocking(Dispatchers.IO) { manager.importFromFile(zip, object : ImportProgressListener {
            override fun onProgressChanged(actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long) {}
        })!!.map { it as MeasurementModelInterface } }
        assertEquals(listOf("Well", "Road", "Meadow"), imported.map { it.nameString })
        assertEquals(measures.map { it.coordinateList.toSet() }.reversed(), imported.map { it.coordinateList.toSet() })
    }
}
