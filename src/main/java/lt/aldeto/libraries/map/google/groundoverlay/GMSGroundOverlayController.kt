package lt.aldeto.libraries.map.google.groundoverlay

import android.os.RemoteException

import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayController
import lt.aldeto.libraries.map.google.hideAndRemove

import unnamed.BaseStub
import unnamed.ExceptionThrowers
import com.google.android.gms.maps.model.GroundOverlay as GroundOverlayHandle
import unnamed.GroundOverlayStub
import unnamed.ParcelUtils

/**
 * Wraps one created ground overlay for a given id. onRemove keeps the owning adapter's map in
 * sync.
 */
class GMSGroundOverlayController(
    override val id: String,
    val groundOverlay: GroundOverlayHandle,
    private val onRemove: () -> Unit,
) : GroundOverlayController {
    override val isVisible: Boolean
        get() {
            // The reply's int is read as a boolean: any nonzero value means visible. The reply is
            // recycled before returning.
            try {
                val stub: BaseStub = groundOverlay.delegate as GroundOverlayStub
                val reply = stub.transactWithReply(16, stub.obtainParcel())
                val classLoader = ParcelUtils.classLoader
                val visible = reply.readInt() != 0
                reply.recycle()
                return visible
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                // Only reached if rethrowAsRuntime returns normally.
                return false
            }
        }

    override fun setVisibility(visible: Boolean) {
        groundOverlay.setVisible(visible)
    }

    /**
     * Removes the overlay from the map first, then drops this controller from the adapter.
     */
    override fun remove() {
        groundOverlay.hideAndRemove()
        onRemove()
    }
}
