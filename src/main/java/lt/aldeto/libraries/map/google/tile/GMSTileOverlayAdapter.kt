package lt.aldeto.libraries.map.google.tile

import android.os.RemoteException

import lt.aldeto.libraries.basemap.tile.RasterTileProvider
import lt.aldeto.libraries.basemap.tile.TileOverlayAdapter
import lt.aldeto.libraries.basemap.tile.TileOverlayController

import unnamed.BaseStub
import unnamed.ExceptionThrowers
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import unnamed.IllegalStateUtils
import unnamed.ITileOverlayDelegate
import unnamed.ParcelUtils
import unnamed.TileOverlayDelegateFactory
import com.google.android.gms.maps.model.TileOverlay as TileOverlayHandle
import com.google.android.gms.maps.model.TileOverlayOptions
import unnamed.TileOverlayStub
import unnamed.TileProviderAdapter

/**
 * Keeps one tile overlay per id. The provider delegate stays per overlay so the source can be
 * replaced later.
 */
internal class GMSTileOverlayAdapter(private val googleMap: GoogleMapHandle) : TileOverlayAdapter {

    private val overlays = mutableMapOf<String, GMSTileOverlayController>()

    override fun upsertTileOverlay(
        id: String,
        provider: RasterTileProvider,
        zIndex: Float
    ): TileOverlayController? {
        val gms = overlays[id]
        return if (gms != null) {
            // Later tile requests go to the new provider through the same delegate. Only the
            // z-index is sent over.
            gms.providerDelegate.provider = provider
            val tileOverlay = gms.tileOverlay
            try {
                val stub: BaseStub = tileOverlay.delegate as TileOverlayStub
                val data = stub.obtainParcel()
                data.writeFloat(zIndex)
                stub.transactNoReply(4, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }

            gms
        } else {
            val providerDelegate = GMSRasterTileProvider(provider)
            // Later assignments win here: fadeIn ends as false and visible ends as true.
            val options = TileOverlayOptions().apply {
                visible = true
                fadeIn = true
                transparency = 0.0f
                // Wraps the mutable delegate rather than the provider, which is what lets upsert
                // swap providers.
                tileProvider = TileProviderAdapter(this, providerDelegate)
                fadeIn = false
                this.zIndex = zIndex
                visible = true
            }
            val handle: TileOverlayHandle? = try {
                val mapDelegate = googleMap.delegate
                val data = mapDelegate.obtainParcel()
                ParcelUtils.writeParcelable(data, options)
                val reply = mapDelegate.transactWithReply(13, data)
                val binder = reply.readStrongBinder()
                val typeCode = TileOverlayDelegateFactory.typeCode
                // A null binder gives no handle, which ends in the illegal-state branch below.
                val overlayDelegate: ITileOverlayDelegate? = if (binder == null) {
                    null
                } else {
                    val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate")
                    if (local is ITileOverlayDelegate) {
                        local
                    } else {
                        TileOverlayStub(
                            binder,
                            "com.google.android.gms.maps.model.internal.ITileOverlayDelegate",
                            4.toByte()
                        )
                    }
                }
                reply.recycle()
                overlayDelegate?.let { TileOverlayHandle(it) }
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // The controller is registered only after a delegate is obtained. onRemove drops the
            // entry again.
            handle?.let {
                GMSTileOverlayController(id, it, providerDelegate) {
                    overlays.remove(id)
                }.also { controller ->
                    overlays[id] = controller
                }
            } ?: run {
                IllegalStateUtils.throwIllegalState("Unable to create TileOverlay for $id")
                null
            }
        }
    }

}
