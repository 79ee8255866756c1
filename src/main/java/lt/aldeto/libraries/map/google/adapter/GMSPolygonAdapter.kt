/*
 * Turns polygon features into Google Maps polygons. createOverlay builds PolygonOptions from the
 * outer boundary, the non-empty holes and the styles, marks them clickable and wraps them in a
 * GMSPolygon. updateOverlay edits the existing options in place: it syncs the points and holes and
 * tells the overlay which geometry changed through markPointsChanged and markHolesChanged. It then
 * applies every style again without checking for changes.
 */
package lt.aldeto.libraries.map.google.adapter

import com.aldeto.geocommons.LatLong
import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.FeatureAdapter
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.PolygonFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.map.google.GMSOverlay
import lt.aldeto.libraries.map.google.GMSPolygon
import lt.aldeto.libraries.map.google.syncTo
import lt.aldeto.libraries.map.google.useAsLatLng

import com.google.android.gms.maps.model.PolygonOptions

internal class GMSPolygonAdapter : FeatureAdapter<GMSOverlay> {

    /**
     * Drops hole rings that have no points and returns the same list untouched when none are
     * empty. For example, [[a,b,c],[]] becomes [[a,b,c]].
     */
    private fun nonEmptyHoles(holes: List<List<LatLong>>): List<List<LatLong>> {
        if (holes.isEmpty()) return holes
        if (holes.any { it.isEmpty() }) {
            return holes.filter { it.isNotEmpty() }
        }
        return holes
    }

    /**
     * Returns true when the hole geometry changed. If the count differs or any stored hole is not
     * an ArrayList that syncTo can edit, all holes are cleared and added again; for example, 2
     * stored holes and 3 new ones means 3 are added and the result is true.
     */
    private fun syncHoles(options: PolygonOptions, holes: List<List<LatLong>>): Boolean {
        val existingHoles = options.holes
        if (existingHoles.size != holes.size || !existingHoles.all { it is ArrayList<*> }) {
            existingHoles.clear()
            holes.forEach { hole ->
                options.addHole(hole.useAsLatLng())
            }
            return true
        } else {
            var updated = false
            // The counts match in this branch, so holes[index] is always in range.
            existingHoles.forEachIndexed { index, existingHole ->
                if ((existingHole as ArrayList<LatLng>).syncTo(holes[index])) {
                    updated = true
                }
            }
            return updated
        }
    }

    override fun isSupported(feature: Feature): Boolean {
        return feature is PolygonFeature
    }

    override fun createOverlay(
        feature: Feature,
        styles: Array<out OverlayStyle>
    ): GMSOverlay {
        feature as PolygonFeature

        val polygonOptions = PolygonOptions()
        polygonOptions.addAll(feature.outerBoundary.useAsLatLng())
        polygonOptions.clickable(true)
        nonEmptyHoles(feature.innerBoundaries).forEach { polygonHole ->
            polygonOptions.addHole(polygonHole.useAsLatLng())
        }
        for (style in styles) {
            polygonOptions.applyStyle(style)
        }
        return GMSPolygon(feature.id, polygonOptions)
    }

    override fun updateOverlay(
        feature: Feature,
        overlay: GMSOverlay,
        styles: Array<out OverlayStyle>
    ) {
        feature as? PolygonFeature ?: return
        overlay as? GMSPolygon ?: return

        val polygonOptions = overlay.polygonOptions
        // The points are synced into the existing list rather than rebuilt, and the overlay is
        // flagged only when syncTo reports a change.
        if (polygonOptions.points.syncTo(feature.outerBoundary)) {
            overlay.markPointsChanged()
        }
        if (syncHoles(polygonOptions, nonEmptyHoles(feature.innerBoundaries))) {
            overlay.markHolesChanged()
        }
        for (style in styles) {
            polygonOptions.applyStyle(style)
        }
    }

    /**
     * Only fill colour, stroke colour and width, visibility and z-index have a polygon setter.
     * Anchor, Rotation, Flat and the icon styles are ignored.
     */
    fun PolygonOptions.applyStyle(
        style: OverlayStyle,
    ) {
        when (style) {
            is OverlayStyle.Anchor -> {
                // no-op
            }

            is OverlayStyle.FillColor -> {
                this.fillColor(style.color)
            }

            is OverlayStyle.Rotation -> {
                // no-op
            }

            is OverlayStyle.Flat -> {
                // no-op
            }

            is OverlayStyle.StrokeColor -> {
                this.strokeColor(style.color)
            }

            is OverlayStyle.StrokeWidth -> {
                this.strokeWidth(style.width)
            }

            is OverlayStyle.Visibility -> {
                this.visible(style.visible)
            }

            is OverlayStyle.ZIndex -> {
                this.zIndex(style.zIndex)
            }

            is OverlayStyle.Icon -> {
                // no-op
            }

            is OverlayStyle.IconProvider -> {
                // no-op
            }

            is OverlayStyle.IconBitmap -> {
                // no-op
            }
        }
    }

}
