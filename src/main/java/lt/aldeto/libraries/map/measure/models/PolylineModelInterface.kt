/*
 * Contract for a clusterable line built from a mutable coordinate list, exposing its length as
 * lineDistance, stroke colors for normal, selected and inactive states, and stroke widths.
 */
package lt.aldeto.libraries.map.measure.models

import androidx.annotation.ColorInt

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.LineStringFeature

interface PolylineModelInterface : MapModelInterface, ClusterableFeature, LineStringFeature {
    var polylineCoordinates: MutableList<LatLng>

    val lineDistance: Double

    @get:ColorInt
    val strokeColor: Int
    @get:ColorInt
    val selectedStrokeColor: Int
    @get:ColorInt
    val inactiveStrokeColor: Int

    val strokeWidth: Float
    val selectedStrokeWidth: Float
}
