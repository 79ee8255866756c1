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
        if (delegateBase.getPosition() != markerOptions.a) {
            delegateBase.setPosition(markerOptions.a)
        }

        if (delegateBase.getRotation() != markerOptions.p) {
            delegateBase.setRotation(markerOptions.p)
        }

        // The flat flag is read and written on the marker itself.
        if (delegateBase.isFlat() != markerOptions.n) {
            delegateBase.setFlat(markerOptions.n)
        }

        if (delegateBase.isVisible() != markerOptions.m) {
            delegateBase.setVisible(markerOptions.m)
        }

        if (delegateBase.getZIndex() != markerOptions.u) {
            delegateBase.setZIndex(markerOptions.u)
        }

        // The anchor is not compared and is written on every sync.
        delegateBase.setAnchor(
            markerOptions.f,
            markerOptions.h
        )

        // The key is marked applied even when markerOptions.e is null and no icon is written.
        if (desiredIconKey != lastIconKey) {
            markerOptions.e?.let(delegateBase::setIcon)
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
            marker!!.getPosition() != markerOptions.a ||
            marker!!.getRotation() != markerOptions.p ||
            marker!!.isFlat() != markerOptions.n ||
            marker!!.isVisible() != markerOptions.m ||
            marker!!.getZIndex() != markerOptions.u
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
