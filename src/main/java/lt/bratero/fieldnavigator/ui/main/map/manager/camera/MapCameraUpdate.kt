package lt.bratero.fieldnavigator.ui.main.map.manager.camera

import android.location.Location
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.CameraPosition
import java.util.LinkedList

/** One queued camera change of BaseCameraManager: the update it makes from the current pose. */
interface MapCameraUpdate {
    fun modifyCameraUpdate(
        cameraPosition: CameraPosition,
        previousCoordinates: LinkedList<Location>,
        allowTilt: Boolean
    ): CameraUpdate

    fun getImportance(): Int

    fun isInstant(): Boolean
}
