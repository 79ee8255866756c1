/*
 * Turns line-string features into Google Maps polyline overlays and keeps them current.
 * isSupported accepts only LineStringFeature, createOverlay builds fresh PolylineOptions from the
 * feature's points and styles, and updateOverlay changes the options held by an existing
 * GMSPolyline. Styles are applied in array order, so a later style of the same kind overrides an
 * earlier one.
 */
package lt.aldeto.libraries.map.google.adapter

import lt.aldeto.libraries.basemap.FeatureAdapter
import lt.aldeto.libraries.basemap.feature.Feature
import lt.aldeto.libraries.basemap.feature.LineStringFeature
import lt.aldeto.libraries.basemap.style.OverlayStyle
import lt.aldeto.libraries.map.google.GMSOverlay
import lt.aldeto.libraries.map.google.GMSPolyline
import lt.aldeto.libraries.map.google.syncTo
import lt.aldeto.libraries.map.google.useAsLatLng
import com.google.android.gms.maps.model.PolylineOptions

class GMSPolylineAdapter : FeatureAdapter<GMSOverlay> {
    override fun isSupported(feature: Feature): Boolean {
        return feature is LineStringFeature
    }

    override fun createOverlay(feature: Feature, styles: Array<out OverlayStyle>): GMSOverlay {
        // Relies on isSupported having returned true; any other Feature type makes this cast throw
        // ClassCastException.
        feature as LineStringFeature
        val options = PolylineOptions().apply {
            addAll(feature.lineString.useAsLatLng())
            // These defaults are set before the styles run, so a Visibility style can still hide
            // the line.
            visible(true)
            clickable(true)
        }
        for (style in styles)
            options.applyStyle(style)
        return GMSPolyline(feature.id, options)
    }

    override fun updateOverlay(feature: Feature, overlay: GMSOverlay, styles: Array<out OverlayStyle>) {
        val lineFeature = feature as? LineStringFeature
        val polyline = overlay as? GMSPolyline
        // A mismatched feature or overlay type is silently ignored.
        if (lineFeature != null && polyline != null) {
            val options = polyline.polylineOpts
            // Only a true result from syncTo marks the points changed; styles are reapplied either
            // way.
            if (options.points syncTo lineFeature.lineString)
                polyline.markPointsChanged()
            for (style in styles)
                options.applyStyle(style)
        }
    }

    fun PolylineOptions.applyStyle(style: OverlayStyle) {
        // Icon, anchor, fill, rotation and flat styles leave the options unchanged; only stroke
        // color, width, visibility and z-index alter them.
        when (style) {
            is OverlayStyle.Anchor -> Unit
            is OverlayStyle.FillColor -> Unit
            is OverlayStyle.Icon -> Unit
            is OverlayStyle.IconBitmap -> Unit
            is OverlayStyle.IconProvider -> Unit
            is OverlayStyle.Rotation -> Unit
            is OverlayStyle.Flat -> Unit

            is OverlayStyle.StrokeColor -> color(style.color)
            is OverlayStyle.StrokeWidth -> width(style.width)
            is OverlayStyle.Visibility -> visible(style.visible)
            is OverlayStyle.ZIndex -> zIndex(style.zIndex)
        }
    }
}
