package lt.aldeto.libraries.map.measure.models

import androidx.annotation.ColorInt

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.PolygonFeature

/**
 * Fill and stroke colors have normal, selected and inactive variants; stroke width has no inactive
 * variant.
 */
interface PolygonModelInterface : MapModelInterface, ClusterableFeature, PolygonFeature {
    val area: Double
    var boundryCoordinates: List<LatLng>

    @get:ColorInt
    val fillColor: Int
    /**
     * Each inner list is one hole ring.
     */
    var holes: List<List<LatLng>>

    @get:ColorInt
    val inactiveFillColor: Int

    @get:ColorInt
    val inactiveStrokeColor: Int

    @get:ColorInt
    val selectedFillColor: Int

    @get:ColorInt
    val selectedStrokeColor: Int

    @get:ColorInt
    val strokeColor: Int

    val strokeWidth: Float
    val selectedStrokeWidth: Float
}
