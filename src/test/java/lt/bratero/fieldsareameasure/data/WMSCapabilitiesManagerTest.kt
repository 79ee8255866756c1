/*
 * Exercises WMSCapabilitiesManager in two ways. resolveCapabilities fetches a capabilities
 * document by URL after LocalServer is started. analyzeCapabilities parses a WMS 1.3.0 document
 * written to the cache directory. Each test builds its own manager through manager(), which uses
 * the app's own preferences, configs and database. Results are checked by layer title, chosen
 * image format and CRS.
 */
package lt.bratero.fieldsareameasure.data

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The WMS job: a service added by URL gives its layers, nested ones after their parent. */
@RunWith(RobolectricTestRunner::class)
class WMSCapabilitiesManagerTest {

    @Test
    fun capabilitiesGiveTheSupportedLayers() {
        val manager = manager()
        LocalServer.start()
        val layers = runBlocking { manager.resolveCapabilities("https://wms.example/wms?SERVICE=WMS&REQUEST=GetCapabilities") }
        // layers[1] is the first nested layer, Fields, and its image format and CRS are checked
        // next.
        assertEquals(listOf("Local WMS", "Fields", "Roads"), layers.map { it.title })
        assertEquals(listOf("image/png", "EPSG:4326"), listOf(layers[1].imageFormat, layers[1].crs))
    }

    @Test
    fun layersUseASupportedFormatWhenNoPngIsOffered() {
        val manager = manager()
        // Both parsing tests write to the same cache file name, so each test's document replaces
        // the one before it. The service URL is passed to analyzeCapabilities separately from the
        // file.
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "capabilities.xml")
        file.writeText("<?xml version=\"1.0\"?><WMS_Capabilities version=\"1.3.0\"><Capability><Request>"
                + "<GetMap><Format>image/gif</Format><Format>image/jpg</Format></GetMap></Request>"
                + "<Layer><Name>fields</Name><Title>Fields</Title><CRS>EPSG:4326</CRS></Layer></Capability></WMS_Capabilities>")
        val layers = manager.analyzeCapabilities(file, "https://wms.example/wms")
        // GetMap offers only image/gif and image/jpg, and the layer gets image/jpg, so gif is
        // passed over when png is absent.
        assertEquals(listOf("image/jpg"), layers.map { it.imageFormat })
    }

    @Test
    fun flagsWrittenAsBooleanWordsAreRead() {
        val manager = manager()
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "capabilities.xml")
        // Boolean attributes spelled as the words true and false, plus a time Dimension element,
        // must not stop the layer from being read. Only its title is checked.
        file.writeText("<?xml version=\"1.0\"?><WMS_Capabilities version=\"1.3.0\"><Capability><Request>"
                + "<GetMap><Format>image/png</Format></GetMap></Request>"
                + "<Layer queryable=\"true\" opaque=\"false\" noSubsets=\"false\"><Name>fields</Name><Title>Fields</Title><CRS>EPSG:4326</CRS>"
                + "<Dimension name=\"time\" units=\"ISO8601\" multipleValues=\"true\" nearestValue=\"false\" current=\"true\">2020-01-01/2024-01-01/P1D</Dimension>"
                + "</Layer></Capability></WMS_Capabilities>")
        val layers = manager.analyzeCapabilities(file, "https://wms.example/wms")
        assertEquals(listOf("Fields"), layers.map { it.title })
    }

    private fun manager(): WMSCapabilitiesManager {
        // This class sets no @Config application, so Robolectric creates the application the
        // manifest names, which this cast requires.
        val app = RuntimeEnvironment.getApplication() as FAMApp
        // Every icon request gets the default marker, and these tests do not look at the icons.
        val icons = object : PoiMapModel.BitmapProvider {
            override fun getIcon(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconSelected(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconInactive(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
        }
        // The store shares the app's database, preferences and account. FamSynchronizer is built
        // from that account and the account's own synchronizer.
        val db = RlDbProviderLive(app.mDatabase, app.preferenceManager, FamSynchronizer(app.mAccount, app.mAccount.synchronizer), icons)
        return WMSCapabilitiesManager(app, app.preferenceManager.configs, db)
    }
}
