package lt.bratero.fieldsareameasure.measurement_import

import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.Configs
import lt.bratero.fieldsareameasure.core.metrics.MetricsCalculation
import lt.bratero.fieldsareameasure.di.application.MainApplicationModule
import lt.bratero.fieldsareameasure.di.application.ShareImportModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Import of a KML file with several shapes into the app's measures. */
@RunWith(RobolectricTestRunner::class)
class FieldsImportTest {

    @Test
    fun kmlShapesBecomeMeasures() {
        val ctx = RuntimeEnvironment.getApplication()
        val configs = Configs(Units.getInstance())
        val cache = File(ctx.cacheDir, "import_cache").apply { mkdirs() }
        val manager = ShareImportModule.provideImportManager(ShareImportModule.provideFieldsImportAdapter(configs, MetricsCalculation()),
            MainApplicationModule.providesShareImportCoordinatesAdapter(), ShareImportModule.provideFileConverter(configs), cache)
        val kml = File(ctx.cacheDir, "try.kml").apply { writeText("""<?xml version="1.0" encoding="UTF-8"?>
<kml xmlns="http://www.opengis.net/kml/2.2"><Document>
<Placemark><name>Meadow</name><Polygon><outerBoundaryIs><LinearRing><coordinates>25,54,0 25.01,54,0 25.01,54.01,0 25,54,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>
<Placemark><name>Pasture</name><Polygon><outerBoundaryIs><LinearRing><coordinates>25.1,54,0 25.11,54,0 25.11,54.01,0 25.1,54,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>
<Placemark><name>Road</name><description>gravel</description><LineString><coordinates>25,54,0 25.02,54.01,0</coordinates></LineString></Placemark>
<Placemark><name>Well</name><Point><coordinates>25.005,54.005,0</coordinates></Point></Placemark>
</Document></kml>""") }
        val measures = runBlocking(Dispatchers.IO) { ShareImportModule.provideFieldsImport(ctx, manager, cache).import(FileProvider.getUriForFile(ctx, "lt.bratero.fieldsareameasure.provider", kml)).first() }
        assertEquals(listOf("Meadow", "Pasture", "Road", "Well"), measures.map { it.nameString })
    }
}
