package lt.bratero.fieldsareameasure.data

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.io.File
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.db.RlDbProviderLive
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import lt.bratero.fieldsareameasure.synchro.FamSynchronizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The WMS job: a service's GetCapabilities document becomes its layers, nested ones after their parent. */
@RunWith(RobolectricTestRunner::class)
class WMSCapabilitiesManagerTest {

    @Test
    fun capabilitiesGiveTheSupportedLayers() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        val icons = object : PoiMapModel.BitmapProvider {
            override fun getIcon(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconSelected(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconInactive(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
        }
        val db = RlDbProviderLive(app.mDatabase, app.preferenceManager, FamSynchronizer(app.mAccount, app.mAccount.synchronizer), icons)
        val manager = WMSCapabilitiesManager(app, app.preferenceManager.configs, db)
        val file = File(app.filesDir, "caps.xml")
        file.writeText("""<WMS_Capabilities version="1.3.0"><Service><Name>WMS</Name></Service><Capability>
            <Request><GetMap><Format>image/jpeg</Format><Format>image/png</Format></GetMap></Request>
            <Layer><Name>farm</Name><Title>Farm map</Title><CRS>EPSG:3857</CRS><CRS>EPSG:4326</CRS>
            <Layer><Name>fields</Name><Title>Fields</Title></Layer></Layer></Capability></WMS_Capabilities>""")
        val layers = manager.analyzeCapabilities(file, "https://wms.example/wms")
        assertEquals(listOf("Farm map", "Fields"), layers.map { it.title })
        assertEquals(listOf("image/png", "EPSG:4326"), listOf(layers[1].imageFormat, layers[1].crs))
    }
}
