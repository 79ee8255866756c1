/*
 * Keeps a Google Maps Polygon in step with polygonOptions, creating it on the first setMap with a
 * map, syncing it on later calls and removing it on a null map or empty points. Point and hole
 * lists are not compared by content; instead, revision counters bumped by markPointsChanged and
 * markHolesChanged are compared with the last revisions pushed to the polygon. Style values are
 * compared property by property against the live polygon. needsResync uses the same checks to tell
 * whether a later setMap would change anything.
 */
package lt.aldeto.libraries.map.google

import lt.aldeto.libraries.basemap.OverlayType
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PolygonOptions

class GMSPolygon(
    override val id: String,
    /**
     * Polygon options. Used to compare properties
     * against the map polygon delegate to determine what needs updating.
     */
    val polygonOptions: PolygonOptions,
    var polygon: Polygon? = null,
) : GMSOverlay {

    @Volatile
    internal var holesRevision: Int = 0
        private set

    @Volatile
    internal var pointsRevision: Int = 0
        private set

    /**
     * -1 stands for nothing applied yet; creation sets both to the counters read just before
     * addPolygon.
     */
    private var appliedPointsRevision: Int = -1
    private var appliedHolesRevision: Int = -1

    override val type = OverlayType.POLYGON
    override val isRendered: Boolean
        get() = polygon != null

    override val isVisible: Boolean
        get() = polygon?.isVisible() ?: false

    /**
     * False whenever no polygon exists, even if counters moved, because setMap will then create it
     * from the current options.
     */
    override fun needsResync(): Boolean =
        polygon != null && (
            appliedPointsRevision != pointsRevision ||
            appliedHolesRevision != holesRevision ||
            polygon!!.getStrokeColor() != polygonOptions.strokeColor ||
            polygon!!.getFillColor() != polygonOptions.fillColor ||
            polygon!!.getStrokeWidth() != polygonOptions.strokeWidth ||
            polygon!!.isVisible() != polygonOptions.visible ||
            polygon!!.getZIndex() != polygonOptions.zIndex
        )

    override fun remove() {
        polygon?.hideAndRemove()
        polygon = null
    }

    override fun setMap(googleMap: GoogleMap?) {
        when {
            // Delegate removed
            googleMap == null -> {
                polygon?.hideAndRemove()
                polygon = null
            }

            // A polygon with no points is never drawn, so any existing one is taken off the map
            // and isRendered becomes false.
            polygonOptions.points.isEmpty() -> {
                polygon?.hideAndRemove()
                polygon = null
            }

            // Delegate created — revisions are read before the delegate is created
            polygon == null -> {
                // If a counter is bumped while addPolygon runs, say from 3 to 4, the applied value
                // stays 3, so needsResync reports true and the next sync pushes the points again.
                val pRev = pointsRevision
                val hRev = holesRevision
                polygon = googleMap.addPolygon(polygonOptions).apply {
                    setClickable(true)
                    setTag(this@GMSPolygon)
                }
                appliedPointsRevision = pRev
                appliedHolesRevision = hRev
            }
            // Delegate already exists: update what needs updating.
            else -> {
                polygon?.setTag(this)
                polygon?.let { syncFromOptions(it) }
            }
        }
    }

    override fun setVisibility(visible: Boolean) {
        polygon?.setVisible(visible)
    }

    /** Compares [polygonOptions] values to given [polygon] and updates only differing properties. */
    private fun syncFromOptions(polygon: Polygon) {
        // The counter is read once so the comparison and the recorded value use the same revision.
        val ptsRev = pointsRevision
        if (appliedPointsRevision != ptsRev) {
            polygon.setPoints(polygonOptions.points)
            appliedPointsRevision = ptsRev
        }
        val holesRev = holesRevision
        if (appliedHolesRevision != holesRev) {
            polygon.setHoles(polygonOptions.holes)
            appliedHolesRevision = holesRev
        }
        if (polygon.getStrokeColor() != polygonOptions.strokeColor) polygon.setStrokeColor(polygonOptions.strokeColor)
        if (polygon.getFillColor() != polygonOptions.fillColor) polygon.setFillColor(polygonOptions.fillColor)
        if (polygon.getStrokeWidth() != polygonOptions.strokeWidth) polygon.setStrokeWidth(polygonOptions.strokeWidth)
        if (polygon.isVisible() != polygonOptions.visible) polygon.setVisible(polygonOptions.visible)
        // The new z-index is set only when it differs.
        if (polygon.getZIndex() != polygonOptions.zIndex) {
            polygon.setZIndex(polygonOptions.zIndex)
        }
    }

    /**
     * Call after changing polygonOptions.holes; otherwise syncFromOptions never calls setHoles.
     */
    fun markHolesChanged() {
        holesRevision++
    }

    fun markPointsChanged() {
        pointsRevision++
    }
}
