package lt.aldeto.libraries.map.google

import lt.aldeto.libraries.basemap.OverlayType
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

/**
 * GMS-specific wrapper around [Marker].
 */
class GMSMarker(
    override val id: String,
    /**
     * Marker options. Properties of [marker] are synced by comparing against values stored here.
     */
    val markerOptions: MarkerOptions,
    var marker: Marker? = null,
    /** The icon key currently applied to [marker]. Used to compare in sync for icon updates. */
    var lastIconKey: String? = null,
) : GMSOverlay {

    /** The icon key the next [syncFromOptions] should apply. */
    var desiredIconKey: String? = lastIconKey

    /**
     * Each property is written only when it differs from markerOptions, so unchanged values cost
     * no delegate call.
     */
    private fun syncFromOptions(delegateBase: Marker) {
        if (delegateBase.getPosition() != markerOptions.position) {
            delegateBase.setPosition(markerOptions.position)
        }

        if (delegateBase.getRotation() != markerOptions.rotation) {
            delegateBase.setRotation(markerOptions.rotation)
        }

        // The flat flag is read and written on the marker itself.
        if (delegateBase.isFlat() != markerOptions.isFlat) {
            delegateBase.setFlat(markerOptions.isFlat)
        }

        if (delegateBase.isVisible() != markerOptions.isVisible) {
            delegateBase.setVisible(markerOptions.isVisible)
        }

        if (delegateBase.getZIndex() != markerOptions.zIndex) {
            delegateBase.setZIndex(markerOptions.zIndex)
        }

        // The anchor is not compared and is written on every sync.
        delegateBase.setAnchor(
            markerOptions.anchorU,
            markerOptions.anchorV
        )

        // The key is marked applied even when markerOptions.icon is null and no icon is written.
        if (desiredIconKey != lastIconKey) {
            markerOptions.icon?.let(delegateBase::setIcon)
            lastIconKey = desiredIconKey
        }
    }

    override val type = OverlayType.MARKER
    override val isRendered: Boolean
        get() = marker != null

    override val isVisible: Boolean
        get() = marker?.isVisible() ?: false

    /**
     * Returns false while no marker exists, because setMap creates one instead of syncing.
     */
    override fun needsResync(): Boolean =
        marker != null && (
            desiredIconKey != lastIconKey ||
            marker!!.getPosition() != markerOptions.position ||
            marker!!.getRotation() != markerOptions.rotation ||
            marker!!.isFlat() != markerOptions.isFlat ||
            marker!!.isVisible() != markerOptions.isVisible ||
            marker!!.getZIndex() != markerOptions.zIndex
        )

    /**
     * Same effect as setMap(null).
     */
    override fun remove() {
        marker?.hideAndRemove()
        marker = null
    }

    override fun setMap(googleMap: GoogleMap?) {
        when {
            // Delegate removed
            googleMap == null -> {
                marker?.hideAndRemove()
                marker = null
            }

            // Delegate created
            marker == null -> {
                marker = googleMap.addMarker(markerOptions)
                // The tag lets map callbacks resolve the delegate back to this wrapper.
                marker?.setTag(this)
                lastIconKey = desiredIconKey // Already loaded into delegate upon creation
            }
            // Delegate already exists: update what needs updating in the delegate; only properties
            // that differ from the options are applied.
            else -> {
                // The tag is set again on every sync so the delegate always points back to this
                // wrapper.
                marker?.setTag(this)
                marker?.let { syncFromOptions(it) }
            }
        }
    }

    override fun setVisibility(visible: Boolean) {
        marker?.setVisible(visible)
    }
}
