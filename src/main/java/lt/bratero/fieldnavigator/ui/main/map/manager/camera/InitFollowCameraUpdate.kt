/*
 * Camera update that returns its fixed CameraUpdate as is, with importance 3 and never instant. In
 * a full CameraUpdateQueue it can replace a last queued update of importance 3 or below.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList

class InitFollowCameraUpdate(val cameraUpdate: CameraUpdate) : MapCameraUpdate {
    override fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ) = cameraUpdate

    override fun getImportance() = 3

    override fun isInstant() = false
}
