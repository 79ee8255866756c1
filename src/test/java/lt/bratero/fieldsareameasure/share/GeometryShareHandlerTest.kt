package lt.bratero.fieldsareameasure.share

import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.util.zip.ZipFile
import lt.aldeto.libraries.shape_import_android.api.ShareApi
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.serialize.SerializeProgressListener
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.data.PreferencesManager
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule
import lt.bratero.fieldsareameasure.di.application.ShareImportModule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Export of selected measures to files on the device, as the share menu's handler does it. */
@RunWith(RobolectricTestRunner::class)
class GeometryShareHandlerTest {

    @Test
    fun fieldIsExportedToKmlAndKmz() {
        val ctx = RuntimeEnvironment.getApplication()
        val configs = Configs(Units.getInstance())
        val shareApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(ShareApi::class.java)
        val manager = MainApplicationModule.providesShareManager(ctx, ShareImportModule.provideFileConverter(configs),
            MainApplicationModule.providesShareImportCoordinatesAdapter(), shareApi)
        val handler = GeometryShareHandler(ctx, manager, PreferencesManager(ctx, Units.getInstance(), configs))
        val field = RlFieldModel().apply { name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }
        val progress = object : SerializeProgressListener {
            override fun onProgressChanged(actionKey: Int, actionNr: Int, totalActions: Int, progress: Long, total: Long) {}
        }
        val kml = handler.exportFile(File(ctx.cacheDir, "a.kml"), listOf(field), ExportType.KML, null, progress)
        assertTrue(kml.readText().contains("North field"))
        assertTrue(kml.readText().contains("25.01,54.01"))
        val kmz = handler.exportFile(File(ctx.cacheDir, "a.kmz"), listOf(field), ExportType.KMZ, null, progress)
        ZipFile(kmz).use { zip -> assertTrue(zip.entries().toList().any { it.name.endsWith(".kml") }) }
    }
}
