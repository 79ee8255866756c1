/*
 * Drives the main map's camera through the real ActivityDrawer under Robolectric. GPS fixes go in
 * through the shadowed LocationManager, touches and clicks go to the idle state's buttons, and
 * each test then reads the GoogleMap's camera position or location. Each test runs its settle
 * lambda before using the map: ten rounds of a 50 ms real sleep and 200 ms of main-looper time.
 * Other tests reach into the camera manager, or swap the map event listener for a counting proxy,
 * to check how the map reacts to moves by the app and by the user.
 */
package lt.bratero.fieldsareameasure.map.fragment

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import java.lang.reflect.Proxy
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldsareameasure.map.states.IdleMapState
import lt.bratero.fieldsareameasure.map.states.MapEventListener
import lt.bratero.fieldsareameasure.map.views.NaviLocation2D3DButton
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main map's camera: the my-location button follows the GPS, zoom-hold zooms on, the compass turns north up. */
@RunWith(RobolectricTestRunner::class)
class MainMapCameraButtonsTest {

    @Test
    fun cameraFollowsGpsAndZoomHoldAndCompassAct() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions are granted and the GPS provider enabled before the activity is set
        // up, so the map can take fixes from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(10) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        settle()
        val fragment = activity.mapFragment!!
        val map = fragment.googleMap
        val idle = fragment.mMapStatesManager.attachedState() as IdleMapState

        // Builds a GPS fix with 5 m accuracy at the given latitude on longitude 25, stamped with
        // the current wall and elapsed-realtime clocks.
        val fix = { lat: Double -> Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 25.0; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        } }
        locations.simulateLocation(fix(54.0))
        settle()
        // The my-location button is pressed after the first fix; the camera is then expected to
        // follow the second fix to 54.01.
        idle.mapUiLocation.performClick()
        settle()
        locations.simulateLocation(fix(54.01))
        settle()
        assertEquals(LatLng(54.01, 25.0).latitude, map.cameraPosition.target.latitude, 1e-4)

        val zoom = map.cameraPosition.zoom
        val t = SystemClock.uptimeMillis()
        // Holding zoom in: down at t, two seconds of looper time, then up at t + 2000; over that
        // hold the zoom must rise by more than one level.
        idle.mapUiZoomIn.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        looper.idleFor(Duration.ofSeconds(2))
        idle.mapUiZoomIn.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5f, 5f, 0))
        settle()
        assertTrue(map.cameraPosition.zoom > zoom + 1)

        // CameraPosition takes zoom, tilt and then bearing, so this turns the map to bearing 60
        // with tilt 0 at zoom 15, giving the compass click a rotation to undo.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(map.cameraPosition.target, 15f, 0f, 60f)))
        idle.compass.performClick()
        settle()
        assertEquals(0f, map.cameraPosition.bearing, 0.1f)
    }

    @Test
    fun modeButtonDropsTheErrorTintWhenFollowingAgain() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        // The button is built on its own here; the test checks only that its colour filter is
        // cleared after UNAVAILABLE followed by FOLLOWING_3D.
        val button = NaviLocation2D3DButton(activity)
        button.onChangedOperationMode(BaseCameraManager.Mode.UNAVAILABLE)
        button.onChangedOperationMode(BaseCameraManager.Mode.FOLLOWING_3D)
        assertNull(button.colorFilter)
    }

    @Test
    fun farJumpAfterSteadyFixesLeavesTheMapsPosition() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(10) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        settle()
        val map = activity.mapFragment!!.googleMap
        val fix = { lat: Double -> Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 25.0; accuracy = 5f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        } }
        // Seven fixes about 11 m apart, then one 5 km away.
        for (i in 0..6) {
            // Latitudes run from 54.0000 to 54.0006 in steps of 0.0001°, each about 11 m north of
            // the last.
            locations.simulateLocation(fix(54.0 + i * 0.0001))
            settle()
        }
        assertEquals(54.0006, map.myLocation!!.latitude, 1e-6)
        // 54.05 is about 5.5 km north of the last fix; the map keeps 54.0006, so this fix is never
        // applied as the map's location.
        locations.simulateLocation(fix(54.05))
        settle()
        assertEquals(54.0006, map.myLocation!!.latitude, 1e-6)
    }

    @Test
    fun cameraMovesAgainOnceTheMapIsAttachedAfterAnUpdateQueuedWithoutIt() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(10) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        settle()
        val fragment = activity.mapFragment!!
        val map = fragment.googleMap
        val camera = fragment.mCameraManager

        // focusBounds is called while no map is attached, and settle lets anything it queued run
        // before the map is attached again.
        camera.detachMap()
        // A zero-size bounds, with both corners at the same point.
        camera.focusBounds(LatLngBounds(LatLng(54.2, 25.2), LatLng(54.2, 25.2)))
        settle()
        camera.attachMap(map)
        camera.focusBounds(LatLngBounds(LatLng(54.3, 25.3), LatLng(54.3, 25.3)))
        settle()
        // The target has to come from the second call, 54.3, so the update queued without a map
        // may neither block nor overwrite the later one.
        assertEquals(54.3, map.cameraPosition.target.latitude, 1e-4)
    }

    @Test
    fun zoomByTheAppAfterAPanIsNotTakenForTheUsersZoom() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(10) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(200)) } }
        settle()
        val fragment = activity.mapFragment!!
        val events = fragment.mMapEventManager
        val states = events.mapEventsListener!!
        var userZooms = 0
        // A dynamic proxy over MapEventListener counts calls to mapZoomedByUserGesture and
        // forwards every call to the original listener, passing null arguments as an empty array,
        // so the map states keep getting their events.
        events.mapEventsListener = Proxy.newProxyInstance(MapEventListener::class.java.classLoader, arrayOf(MapEventListener::class.java)) { _, method, args ->
            if (method.name == "mapZoomedByUserGesture") userZooms++
            method.invoke(states, *(args ?: arrayOf()))
        } as MapEventListener
        val target = fragment.googleMap.cameraPosition.target
        val t = SystemClock.uptimeMillis()
        // A one-finger drag: down at x 50, a move to x 150, then up at x 150, all at y 200 with
        // the same event time.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 150f)) {
            fragment.mapViewHolder.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 200f, 0))
        }
        settle()
        assertTrue(fragment.googleMap.cameraPosition.target != target)
        // The app zooms right after the pan, and no user-gesture zoom may be reported for it.
        fragment.mCameraManager.mapZoomIn()
        settle()
        assertEquals(0, userZooms)
    }
}
