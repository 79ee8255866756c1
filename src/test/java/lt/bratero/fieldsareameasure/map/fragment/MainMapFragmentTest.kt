/*
 * Tests the main map fragment inside ActivityDrawer. One test saves a field through the fragment's
 * view model and expects the idle state to draw it as a polygon whose tag carries the field. The
 * other detaches and reattaches the fragment to check that its MapView is replaced. Both first run
 * a second of main-looper time so the fragment's map is ready.
 */
package lt.bratero.fieldsareameasure.map.fragment

import android.os.Looper
import com.google.android.gms.maps.model.Polygon
import java.time.Duration
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.map.states.MapStateType
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen's map in its idle state draws the measures kept in the database. */
@RunWith(RobolectricTestRunner::class)
class MainMapFragmentTest {

    @Test
    fun idleMapDrawsTheStoredField() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val fragment = activity.mapFragment!!
        fragment.mViewModel.mRlDbProviderLive.save(RlFieldModel().also {
            it.name = "North"
            // A WKT polygon in longitude-latitude order, closed by repeating its first point:
            // 0.001° on each side near 54°N, 25°E.
            it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))"
        })
        // Twenty rounds of real sleep and looper time let the save reach the map and the polygon
        // get drawn.
        repeat(20) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) }
        assertEquals(MapStateType.IDLE_MAP_STATE, fragment.mMapStatesManager.attachedState()?.getMapStateType())
        // Finds the polygon by its tag, a FieldMapModel whose field is named North; the as? casts
        // skip overlays and tags of other types.
        assertTrue(fragment.googleMap.overlays.any { (it as? Polygon)?.let { p -> (p.tag as? FieldMapModel)?.field?.name } == "North" })
    }

    @Test
    fun destroyedViewsMapViewIsDestroyed() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val fragment = activity.mapFragment!!
        val firstMapView = fragment.mapView
        var delivered = false
        // A map callback requested on the first MapView, which is expected never to fire once that
        // view is destroyed.
        firstMapView.getMapAsync { delivered = true }
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // commitNow runs each transaction at once, so the view is destroyed and recreated before
        // the looper runs again.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(fragment.mapView !== firstMapView)
        assertFalse(delivered)
    }
}
