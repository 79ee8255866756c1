package lt.aldeto.libraries.map.google.tile

import android.os.RemoteException

import lt.aldeto.libraries.basemap.tile.TileOverlayController
import lt.aldeto.libraries.map.google.hideAndRemove

import unnamed.BaseStub
import unnamed.ExceptionThrowers
import unnamed.ParcelUtils
import com.google.android.gms.maps.model.TileOverlay as TileOverlayHandle
import unnamed.TileOverlayStub

/**
 * Wraps one tile overlay and the delegate whose provider upsert replaces.
 */
class GMSTileOverlayController(
    override val id: String,
    val tileOverlay: TileOverlayHandle,
    val providerDelegate: GMSRasterTileProvider,
    private val onRemove: () -> Unit,
) : TileOverlayController {
    override val isVisible: Boolean
        get() {
            try {
                val stub: BaseStub = tileOverlay.delegate as TileOverlayStub
                // Any nonzero int in the reply means visible. The reply is recycled before
                // returning.
                val reply = stub.transactWithReply(7, stub.obtainParcel())
                val classLoader = ParcelUtils.classLoader
                val visible = reply.readInt() != 0
                reply.recycle()
                return visible
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return false
            }
        }

    override fun setVisibility(visible: Boolean) {
        tileOverlay.setVisible(visible)
    }

    /**
     * A one-way call with no reply. Tiles already fetched can be requested again afterwards, for
     * example after a provider swap.
     */
    override fun clearTileCache() {
        try {
            val stub: BaseStub = tileOverlay.delegate as TileOverlayStub
            stub.transactNoReply(2, stub.obtainParcel())
        } catch (e: RemoteException) {
            ExceptionThrowers.rethrowAsRuntime(e)
        }
    }

    /**
     * Removes the overlay from the map first, then drops this controller from the adapter.
     */
    override fun remove() {
        tileOverlay.hideAndRemove()
        onRemove()
    }
}
