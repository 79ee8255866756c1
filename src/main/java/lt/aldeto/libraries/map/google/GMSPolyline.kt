package lt.aldeto.libraries.map.google

import lt.aldeto.libraries.basemap.OverlayType
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.Polyline

/**
 * Lines that consist of multiple coordinates supported by Google Maps SDK.
 */
class GMSPolyline(
    override val id: String,
    /**
     * Options the polyline is created from and synced against.
     */
    val polylineOpts: PolylineOptions,
    /**
     * The map polyline, or null while not on a map.
     */
    var polyline: Polyline? = null,
) : GMSOverlay {

    /**
     * May be bumped from another thread. Readers copy it into a local once before using it.
     */
    @Volatile
    internal var pointsRevision: Int = 0
        private set

    /**
     * Starting at -1, a polyline passed in through the constructor gets its points on the first
     * sync.
     */
    private var appliedPointsRevision: Int = -1

    override val type = OverlayType.POLYLINE
    override val isRendered: Boolean get() = polyline != null
    override val isVisible: Boolean get() = polyline?.isVisible() ?: false

    override fun needsResync(): Boolean =
        polyline != null && (
            appliedPointsRevision != pointsRevision ||
            polyline!!.getColor() != polylineOpts.color ||
            polyline!!.getWidth() != polylineOpts.width ||
            polyline!!.isVisible() != polylineOpts.visible ||
            polyline!!.getZIndex() != polylineOpts.zIndex
        )

    override fun remove() {
        polyline?.hideAndRemove()
        polyline = null
    }

    override fun setMap(googleMap: GoogleMap?) {
        when {
            // Delegate removed
            googleMap == null -> {
                polyline?.hideAndRemove()
                polyline = null
            }
            // Delegate created
            polyline == null -> {
                // Read pointsRevision before creating the polyline so appliedPointsRevision
                // is never newer than the points the polyline was created with.
                val ptsRev = pointsRevision
                polyline = googleMap.addPolyline(polylineOpts).apply {
                    setClickable(true)
                    setTag(this@GMSPolyline)
                }
                appliedPointsRevision = ptsRev
            }
            // Delegate already exists: update what needs updating in the delegate; only properties
            // that differ from the options are applied.
            else -> {
                polyline?.setTag(this)
                polyline?.let { syncFromOptions(it) }
            }
        }
    }

    override fun setVisibility(visible: Boolean) {
        polyline?.setVisible(visible)
    }

    /** Compares [polylineOpts] values to given [polyline] and updates only differing properties. */
    private fun syncFromOptions(polyline: Polyline) {
        // Read once so the value recorded matches the value compared.
        val ptsRev = pointsRevision
        if (appliedPointsRevision != ptsRev) {
            polyline.setPoints(polylineOpts.points)
            appliedPointsRevision = ptsRev
        }
        if (polyline.getColor() != polylineOpts.color) polyline.setColor(polylineOpts.color)
        if (polyline.getWidth() != polylineOpts.width) polyline.setWidth(polylineOpts.width)
        if (polyline.isVisible() != polylineOpts.visible) polyline.setVisible(polylineOpts.visible)
        // The new z-index is set only when it differs.
        if (polyline.getZIndex() != polylineOpts.zIndex) {
            polyline.setZIndex(polylineOpts.zIndex)
        }
    }

    /**
     * Call after changing polylineOpts.points, since the points list itself is never compared.
     */
    fun markPointsChanged() {
        pointsRevision++
    }
}
