package lt.aldeto.libraries.map.measure.models

import androidx.annotation.ColorInt

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.feature.ClusterableFeature

/**
 * Colors have normal, selected and inactive variants; the center is never null, but the radius may
 * be.
 */
interface CircleModelInterface : MapModelInterface, ClusterableFeature {
    @get:ColorInt
    val fillColor: Int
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

    var centerCoordinates: LatLng
    var radius: Double?

    val strokeWidth: Float
    val selectedStrokeWidth: Float
}
