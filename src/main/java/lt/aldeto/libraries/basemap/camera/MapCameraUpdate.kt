/*
 * A queued camera change: importance ranks it in CameraUpdateQueue, and modifyCameraUpdate builds
 * a CUp from position and history.
 */
package lt.aldeto.libraries.basemap.camera

import android.location.Location

import java.util.LinkedList

interface MapCameraUpdate<CPos, CUp> {

    val importance: Int
    val isInstant: Boolean

    fun modifyCameraUpdate(
        cameraPosition: CPos,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean,
    ): CUp
}
