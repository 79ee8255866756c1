package lt.aldeto.libraries.map.google.groundoverlay

import android.os.RemoteException

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.basemap.groundoverlay.BitmapDescriptorSource
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayAdapter
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayController
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.map.google.hideAndRemove

import unnamed.BaseStub
import com.google.android.gms.maps.model.BitmapDescriptor as BitmapDescriptorHandle
import com.google.android.gms.maps.model.BitmapDescriptorFactory as DrawableLoader
import unnamed.ExceptionThrowers
import com.google.android.gms.maps.GoogleMap as GoogleMapHandle
import unnamed.GroundOverlayDelegateFactory
import com.google.android.gms.maps.model.GroundOverlay as GroundOverlayHandle
import com.google.android.gms.maps.model.GroundOverlayOptions
import unnamed.GroundOverlayStub
import unnamed.IGroundOverlayDelegate
import unnamed.IllegalStateUtils
import unnamed.ParcelUtils
import unnamed.Preconditions2

/**
 * Keeps one map overlay per spec id, so upsert either changes an overlay in place or creates it
 * once.
 */
internal class GMSGroundOverlayAdapter(
    private val googleMap: GoogleMapHandle,
) : GroundOverlayAdapter {

    /**
     * Keyed by spec id. Entries leave through remove(id) or through the controller's onRemove
     * callback, so this map matches the overlays still on the map.
     */
    private val overlays = mutableMapOf<String, GMSGroundOverlayController>()

    /**
     * An existing id keeps its controller and only its properties are resent. An unknown id builds
     * a new overlay. Returns null only if rethrowAsRuntime returns instead of throwing.
     */
    override fun upsert(spec: GroundOverlaySpec): GroundOverlayController? {
        val gms = overlays[spec.id]
        return if (gms != null) {
            val groundOverlay = gms.groundOverlay
            val descriptor = spec.image.toDescriptor()
            val delegate = groundOverlay.delegate
            // Checked before any transaction, so a null image changes none of the overlay's
            // properties.
            Preconditions2.checkNotNull(descriptor, "imageDescriptor must not be null")
            // image
            try {
                val stub: BaseStub = delegate as GroundOverlayStub
                val data = stub.obtainParcel()
                ParcelUtils.writeStrongInterface(data, descriptor.remoteObject)
                stub.transactNoReply(21, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                // Only reached if rethrowAsRuntime returns normally; the same holds for every
                // catch below.
                return null
            }
            // bounds
            val latLngBounds = spec.bounds.toLatLngBounds()
            try {
                val stub: BaseStub = delegate as GroundOverlayStub
                val data = stub.obtainParcel()
                ParcelUtils.writeParcelable(data, latLngBounds)
                stub.transactNoReply(9, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // transparency
            val transparency = spec.transparency
            try {
                val stub: BaseStub = delegate as GroundOverlayStub
                val data = stub.obtainParcel()
                data.writeFloat(transparency)
                stub.transactNoReply(17, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // bearing
            val bearing = spec.bearing
            try {
                val stub: BaseStub = delegate as GroundOverlayStub
                val data = stub.obtainParcel()
                data.writeFloat(bearing)
                stub.transactNoReply(11, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // z-index
            val zIndex = spec.zIndex
            try {
                val stub: BaseStub = delegate as GroundOverlayStub
                val data = stub.obtainParcel()
                data.writeFloat(zIndex)
                stub.transactNoReply(13, data)
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // Visibility is applied last, after image, bounds, transparency, bearing and z-index.
            groundOverlay.setVisible(spec.visible)

            gms

        } else {
            // These defaults are set first and then overwritten from the spec, so only the anchor
            // and clickable values stay fixed.
            val options = GroundOverlayOptions().apply {
                visible = true
                transparency = 0.0f
                anchorU = 0.5f
                anchorV = 0.5f
                clickable = false
                val descriptor = spec.image.toDescriptor()
                Preconditions2.checkNotNull(descriptor, "imageDescriptor must not be null")
                image = descriptor
                val latLngBounds = spec.bounds.toLatLngBounds()
                // The options object is new, so no position is set yet. Bounds and position cannot
                // both be set, and this check enforces that before bounds are assigned.
                val currentPosition = position
                Preconditions2.checkState(
                    "Position has already been set using position: $currentPosition",
                    currentPosition == null
                )
                bounds = latLngBounds
                val newTransparency = spec.transparency
                // Rejects values outside 0..1 when the overlay is created.
                Preconditions2.checkArgument(
                    "Transparency must be in the range [0..1]",
                    newTransparency >= 0.0f && newTransparency <= 1.0f
                )
                transparency = newTransparency
                // Kotlin's % keeps the dividend's sign, so 360 is added before taking % again. For
                // -90 this gives (-90 + 360) % 360 = 270, and for 450 it gives (90 + 360) % 360 =
                // 90.
                bearing = (spec.bearing % 360.0f + 360.0f) % 360.0f
                zIndex = spec.zIndex
                visible = spec.visible
            }
            val handle: GroundOverlayHandle? = try {
                val mapDelegate = googleMap.delegate
                val data = mapDelegate.obtainParcel()
                ParcelUtils.writeParcelable(data, options)
                val reply = mapDelegate.transactWithReply(12, data)
                val binder = reply.readStrongBinder()
                val typeCode = GroundOverlayDelegateFactory.typeCode
                // A null binder gives no delegate and no handle, which ends in the illegal-state
                // branch below.
                val overlayDelegate: IGroundOverlayDelegate? = if (binder == null) {
                    null
                } else {
                    val local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate")
                    // In the same process the local implementation is used directly. Otherwise the
                    // binder is wrapped in a proxy stub.
                    if (local is IGroundOverlayDelegate) {
                        local
                    } else {
                        GroundOverlayStub(
                            binder,
                            "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate",
                            4.toByte()
                        )
                    }
                }
                // The reply is recycled only after the binder has been read from it.
                reply.recycle()
                overlayDelegate?.let { GroundOverlayHandle(it) }
            } catch (e: RemoteException) {
                ExceptionThrowers.rethrowAsRuntime(e)
                return null
            }
            // The controller is stored only after the map returns a delegate. Its callback drops
            // the entry when the controller removes itself.
            handle?.let {
                GMSGroundOverlayController(spec.id, it) {
                    overlays.remove(spec.id)
                }.also { controller ->
                    overlays[spec.id] = controller
                }
            } ?: run {
                IllegalStateUtils.throwIllegalState("Unable to create GroundOverlay for ${spec.id}")
                null
            }
        }
    }

    override fun remove(id: String) {
        // Drops the entry first and then removes the overlay, so onRemove is not needed on this
        // path.
        overlays.remove(id)?.run {
            groundOverlay.hideAndRemove()
        }
    }

    /**
     * The when has no else branch, so a new source subtype will not compile here until it gets a
     * branch.
     */
    private fun BitmapDescriptorSource.toDescriptor(): BitmapDescriptorHandle = when (this) {
        is BitmapDescriptorSource.FromBitmap -> DrawableLoader.fromBitmap(bitmap)
    }

    /**
     * LatLngBounds rejects a south-west latitude that lies north of the north-east latitude.
     */
    private fun Boundaries.LatLongBounds.toLatLngBounds(): LatLngBounds = LatLngBounds(
        LatLng(southWest.latitude, southWest.longitude),
        LatLng(northEast.latitude, northEast.longitude)
    )
}
