/*
 * Camera update that hands back its prebuilt CameraUpdate unchanged, ignoring the current
 * position, location history and allowTilt. Its queue importance comes from priority (default 0),
 * and the instant flag defaults to false.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList

class CustomCameraUpdate(
    val cameraUpdate: CameraUpdate,
    val priority: Int = 0,
    val instant: Boolean = false
) : MapCameraUpdate {

    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ) = cameraUpdate

    override fun getImportance() = priority

    override fun isInstant() = instant
}
