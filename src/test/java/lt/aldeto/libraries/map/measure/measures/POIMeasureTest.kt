package lt.aldeto.libraries.map.measure.measures

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.map.models.PoiMapModel
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The marker a POI measure draws on the map. */
@RunWith(RobolectricTestRunner::class)
class POIMeasureTest {

    /** A hidden POI stays hidden when it is drawn, whether hidden by its flag or by its state. */
    @Test
    fun renderKeepsAHiddenPoiHidden() {
        val icons = object : PoiMapModel.BitmapProvider {
            override fun getIcon(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconSelected(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
            override fun getIconInactive(model: PoiMapModel) = BitmapDescriptorFactory.defaultMarker()
        }
        val measure = POIMeasure(PoiMapModel(icons, RlPoiModel().also { it.pointString = "POINT (25 54)" }, listOf()))
        val map = GoogleMap(null)
        measure.setVisible(false)
        measure.render(map, MapMeasure.ACTIVATION_STATE_ACTIVE)
        assertFalse(measure.poi!!.isVisible)
        measure.setVisible(true)
        measure.render(map, MapMeasure.ACTIVATION_STATE_HIDDEN)
        assertFalse(measure.poi!!.isVisible)
    }
}
