package lt.aldeto.libraries.map.measure.models

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.PointFeature

import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon

/**
 * A point marker with separate icons for normal, inactive and selected display.
 */
interface POIModelInterface : MapModelInterface, ClusterableFeature, PointFeature {
    val icon: MarkerIcon
    val iconInactive: MarkerIcon
    val iconSelected: MarkerIcon
    var location: LatLng
}
