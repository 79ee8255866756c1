/*
 * Tests the background recording service through the static StartedTaskInfo task. A FIELD task is
 * set to RUNNING and stored in sStartedTaskInfo before the service is built and started, and fixes
 * are then pushed straight into the service's location provider. START, PAUSE and STOP intents go
 * through startCommand with rising start ids, and the test reads the task's latestCoordinates flow
 * through its replay cache. The @After hook clears the static task so one test's task never
 * reaches the next. The second test needs no service and checks how setOffset changes the emitted
 * line.
 */
package lt.bratero.fieldsareameasure.map.service

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.utils.coordinates.CoordinatesRecordingHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background recorder: while a record state's task runs, each GPS fix becomes a point of it. */
@RunWith(RobolectricTestRunner::class)
class MapTaskServiceTest {

    @After
    fun clearTask() {
        StartedTaskInfo.sStartedTaskInfo = null
    }

    /**
     * Set in the first test before fix is called; using fix before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: MapTaskService

    /** A GPS fix as the location provider gets it, then the main loop runs the service's collectors. */
    private fun fix(lat: Double, lng: Double) {
        service.appLocationProvider.onLocationChanged(Location("gps").apply { latitude = lat; longitude = lng })
        // Idling the main looper runs the work the fix posted, so the coordinate is recorded
        // before the next call.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun recordsFixesWhileRunningAndStopsOnStop() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val task = StartedTaskInfo(StartedTaskInfo.GpsRecordType.FIELD, CoordinatesRecordingHelper())
        task.state = StartedTaskInfo.State.RUNNING
        StartedTaskInfo.sStartedTaskInfo = task

        val controller = Robolectric.buildService(MapTaskService::class.java).create()
        service = controller.get()
        controller.withIntent(Intent(MapTaskService.Actions.START.toString())).startCommand(0, 1)
        fix(54.0, 25.0)
        fix(54.0, 25.001)
        // A paused task takes no fixes.
        controller.withIntent(Intent(MapTaskService.Actions.PAUSE.toString())).startCommand(0, 2)
        // This fix is sent after PAUSE, so the assertion expects only the first two points.
        fix(54.001, 25.001)

        // replayCache.last() is the latest line the task emitted.
        assertEquals(listOf(LatLng(54.0, 25.0), LatLng(54.0, 25.001)), task.latestCoordinates.replayCache.last())

        // STOP ends the task: the static slot is expected to be empty and the provider's
        // TASK_SOURCE entry gone, so later fixes no longer reach it.
        controller.withIntent(Intent(MapTaskService.Actions.STOP.toString())).startCommand(0, 3)
        assertEquals(null, StartedTaskInfo.sStartedTaskInfo)
        assertFalse(service.appLocationProvider.locationSources.containsKey("TASK_SOURCE"))
    }

    @Test
    fun offsetPartStaysOnTheLineWhenTheOffsetIsSwitchedOffAndOnAgain() {
        val task = StartedTaskInfo(StartedTaskInfo.GpsRecordType.FIELD, CoordinatesRecordingHelper())
        // The first two points are added with an offset of 5.0 and the third with none; all three
        // still end up on one line of three points.
        task.setOffset(5.0)
        task.addCoordinate(LatLng(54.0, 25.0), 0f)
        task.addCoordinate(LatLng(54.0, 25.001), 0f)
        task.setOffset(null)
        task.addCoordinate(LatLng(54.0, 25.002), 0f)
        val line = task.latestCoordinates.replayCache.last()
        assertEquals(3, line.size)

        // Turning the offset back on must neither shift the line nor emit a different one: the
        // latest emission stays equal to the line read before.
        task.setOffset(5.0)
        assertEquals(line, task.latestCoordinates.replayCache.last())
    }
}
