/*
 * Exercises the main map's layer popup, marker clustering, labels and tap selection through
 * ActivityDrawer. Fields and WMS layers are saved through the fragment's view model. Before each
 * read of the GoogleMap's overlays, map type or attached state, settle runs twenty rounds of real
 * sleep and 200 ms of looper time. A LabelTag marks a measure's label, so visible markers without
 * one are taken as cluster markers. The first test's steps run in order on one map, and each step
 * builds on the field, layers and camera the earlier ones left.
 */
package lt.bratero.fieldsareameasure.map.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import java.time.Duration
import lt.aldeto.libraries.map.measure.adapter.MapMeasuresAdapterLabeled.LabelTag
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlTileProviderModel
import lt.bratero.fieldsareameasure.db.realm.model.RlWMSLayer
import lt.bratero.fieldsareameasure.map.states.IdleMapState
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.map.views.MapLayersListProvider
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main map: the layers popup changes the map's type and shows a WMS layer, a small field zoomed out goes into the cluster, zoomed in it shows its label, and a tap on it selects it. */
@RunWith(RobolectricTestRunner::class)
class MainMapTapAndLayersTest {

    @Test
    fun layersPopupClustersLabelsAndTapSelection() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(20) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        looper.idleFor(Duration.ofSeconds(1))
        val fragment = activity.mapFragment!!
        fragment.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        })
        settle()

        val idle = fragment.mMapStatesManager.attachedState() as IdleMapState
        idle.layersButton.performClick()
        // The popup keeps its entries in a map keyed by layer id; clicking the satellite entry's
        // view switches the map type.
        idle.layersButton.mLayersPopUpWindow!!.map[MapLayersListProvider.MAP_TYPE_SATELLITE]!!.view.performClick()
        settle()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, fragment.googleMap.mapType)

        // The overlay check below looks for a tile overlay with transparency 0.5f, the same value
        // as the 0.5f passed here.
        val wms = RlTileProviderModel("wms1", "Soil", "https://example.org/wms", "wms", 0.5f, "", false)
        fragment.mViewModel.mRlDbProviderLive.saveWms(listOf(RlWMSLayer("soil", wms, true, 1f, "soil", "Soil")))
        settle()
        idle.layersButton.performClick()
        // The saved WMS provider shows up in the popup under its id, wms1.
        idle.layersButton.mLayersPopUpWindow!!.map["wms1"]!!.view.performClick()
        settle()
        assertTrue(fragment.googleMap.overlays.any { it is TileOverlay && it.transparency == 0.5f })

        val map = fragment.googleMap
        val center = LatLng(54.0005, 25.0005)
        // At zoom 8 the test expects the field only inside a cluster: there must be some visible
        // marker, and none may carry a LabelTag.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 8f))
        settle()
        val markers = map.overlays.filterIsInstance<Marker>().filter { it.isVisible }
        assertTrue(markers.isNotEmpty() && markers.none { it.tag is LabelTag })
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 17f))
        // The screen point of the field's centre at zoom 17, used later for the tap; the round
        // trip back to LatLng checks within 1e-5° that the projection maps it back to the centre,
        // so the tap lands on the field.
        val point = map.projection.toScreenLocation(center)
        val back = map.projection.fromScreenLocation(point)
        assertEquals(center.latitude, back.latitude, 1e-5)
        assertEquals(center.longitude, back.longitude, 1e-5)
        settle()
        assertTrue(map.overlays.any { it is Marker && it.isVisible && (it.tag as? LabelTag)?.measure?.labelName == "North" })

        val mapView = fragment.requireView().findViewById<MapView>(R.id.mapView)
        val time = SystemClock.uptimeMillis()
        // A tap made of down and up at the same point and time, sent to the MapView itself.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, point.x.toFloat(), point.y.toFloat(), 0))
        }
        settle()
        // A tap inside the field moves the state manager from the idle state to the
        // measure-selected state.
        assertEquals(MapStateType.MEASURE_SELECTED_STATE, fragment.mMapStatesManager.attachedState()?.getMapStateType())
    }

    @Test
    fun aFieldSavedWhileZoomedOutGoesIntoTheCluster() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(20) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        looper.idleFor(Duration.ofSeconds(1))
        val fragment = activity.mapFragment!!
        val map = fragment.googleMap
        // The camera is zoomed out before any field exists, so this count of visible markers is
        // the baseline.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(54.0005, 25.0005), 8f))
        settle()
        val before = map.overlays.filterIsInstance<Marker>().count { it.isVisible }
        fragment.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        })
        settle()
        // The field saved while zoomed out adds exactly one visible marker.
        assertEquals(before + 1, map.overlays.filterIsInstance<Marker>().count { it.isVisible })
    }

    @Test
    fun turningOffFieldLabelsKeepsDistanceLabels() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(20) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        looper.idleFor(Duration.ofSeconds(1))
        val fragment = activity.mapFragment!!
        fragment.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        })
        fragment.mViewModel.mRlDbProviderLive.save(RlDistanceModel().also {
            it.name = "Fence"
            it.coordinates = "LINESTRING (25 54.002, 25.002 54.002)"
        })
        settle()
        val map = fragment.googleMap
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(54.001, 25.001), 17f))
        settle()
        // Label names from markers that carry a LabelTag, sorted so the comparison does not depend
        // on overlay order.
        val labels = { map.overlays.filterIsInstance<Marker>().mapNotNull { (it.tag as? LabelTag)?.measure?.labelName }.sorted() }
        assertEquals(listOf("Fence", "North"), labels())

        // Turning field labels off in preferences has to remove North's label and keep the
        // distance's label.
        fragment.mViewModel.preferencesManager.mapFieldLabelsEnabled.updateCurrent { false }
        settle()
        assertEquals(listOf("Fence"), labels())
    }
}
