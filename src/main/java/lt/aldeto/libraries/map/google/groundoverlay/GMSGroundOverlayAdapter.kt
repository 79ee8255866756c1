/*
 * Creates and updates Google Maps ground overlays from GroundOverlaySpec values, keeping one
 * GMSGroundOverlayController per spec id. upsert on a known id changes the existing GroundOverlay
 * in place and returns the same controller. An unknown id builds GroundOverlayOptions, adds the
 * overlay to the GoogleMap and records a new controller. Entries leave the map through remove(id)
 * or through the controller's own remove callback.
 */
package lt.aldeto.libraries.map.google.groundoverlay


import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import lt.aldeto.libraries.basemap.groundoverlay.BitmapDescriptorSource
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayAdapter
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlayController
import lt.aldeto.libraries.basemap.groundoverlay.GroundOverlaySpec
import lt.aldeto.libraries.basemap.model.Boundaries
import lt.aldeto.libraries.map.google.hideAndRemove

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions

internal class GMSGroundOverlayAdapter(
    private val googleMap: GoogleMap,
) : GroundOverlayAdapter {

    /**
     * Keyed by spec id; an entry exists from a successful add until either removal path deletes
     * it.
     */
    private val overlays = mutableMapOf<String, GMSGroundOverlayController>()

    override fun upsert(spec: GroundOverlaySpec): GroundOverlayController {
        // A hit here takes the update path, so upserting the same id twice never adds a second
        // overlay.
        val gms = overlays[spec.id]
        return if (gms != null) {
            val groundOverlay = gms.groundOverlay
            val descriptor = spec.image.toDescriptor()
            // Checked before any change, so a null image changes none of the overlay's
            // properties.
            checkNotNull(descriptor) { "imageDescriptor must not be null" }
            groundOverlay.setImage(descriptor)
            groundOverlay.setPositionFromBounds(spec.bounds.toLatLngBounds())
            groundOverlay.setTransparency(spec.transparency)
            groundOverlay.setBearing(spec.bearing)
            groundOverlay.setZIndex(spec.zIndex)
            groundOverlay.setVisible(spec.visible)

            gms

        } else {
            // The visibility and transparency set first are replaced later by the spec's values.
            // The 0.5 anchors centre the image on its placement, and clicks are turned off.
            val options = GroundOverlayOptions().apply {
                visible = true
                transparency = 0.0f
                anchorU = 0.5f
                anchorV = 0.5f
                clickable = false
                val descriptor = spec.image.toDescriptor()
                checkNotNull(descriptor) { "imageDescriptor must not be null" }
                image = descriptor
                val latLngBounds = spec.bounds.toLatLngBounds()
                // The check throws if a position is already present, so the overlay is placed only
                // by the bounds.
                val currentPosition = position
                check(currentPosition == null) {
                    "Position has already been set using position: $currentPosition"
                }
                bounds = latLngBounds
                val newTransparency = spec.transparency
                // Both ends are allowed: 0.0 and 1.0 pass, while 1.2 throws
                // IllegalArgumentException before the overlay is added.
                require(newTransparency >= 0.0f && newTransparency <= 1.0f) {
                    "Transparency must be in the range [0..1]"
                }
                transparency = newTransparency
                // Normalises any bearing into [0, 360): -90 gives (-90 + 360) % 360 = 270, and 450
                // gives (90 + 360) % 360 = 90.
                bearing = (spec.bearing % 360.0f + 360.0f) % 360.0f
                zIndex = spec.zIndex
                visible = spec.visible
            }
            // A null handle leads to error(), which throws IllegalStateException and leaves the
            // map unchanged.
            val handle: GroundOverlay? = googleMap.addGroundOverlay(options)
            handle?.let {
                // The callback deletes this id's entry, so after controller.remove() a later
                // upsert with the same id creates a fresh overlay.
                GMSGroundOverlayController(spec.id, it) {
                    overlays.remove(spec.id)
                }.also { controller ->
                    overlays[spec.id] = controller
                }
            } ?: error("Unable to create GroundOverlay for ${spec.id}")
        }
    }

    /**
     * This drops the entry first and then calls hideAndRemove on the overlay directly, so the
     * controller's callback is not involved; an unknown id does nothing.
     */
    override fun remove(id: String) {
        overlays.remove(id)?.run {
            groundOverlay.hideAndRemove()
        }
    }

    private fun BitmapDescriptorSource.toDescriptor(): BitmapDescriptor = when (this) {
        is BitmapDescriptorSource.FromBitmap -> BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * The LatLngBounds constructor throws IllegalArgumentException when the south-west latitude is
     * above the north-east latitude.
     */
    private fun Boundaries.LatLongBounds.toLatLngBounds(): LatLngBounds = LatLngBounds(
        LatLng(southWest.latitude, southWest.longitude),
        LatLng(northEast.latitude, northEast.longitude)
    )
}
