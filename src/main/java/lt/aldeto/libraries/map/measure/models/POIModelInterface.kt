/*
 * Contract for a clusterable point of interest with a mutable location and separate marker icons
 * for its normal, inactive and selected looks.
 */
package lt.aldeto.libraries.map.measure.models

import com.google.android.gms.maps.model.LatLng

import lt.aldeto.libraries.basemap.feature.ClusterableFeature
import lt.aldeto.libraries.basemap.feature.PointFeature

import com.google.android.gms.maps.model.BitmapDescriptor

interface POIModelInterface : MapModelInterface, ClusterableFeature, PointFeature {
    val icon: BitmapDescriptor
    val iconInactive: BitmapDescriptor
    val iconSelected: BitmapDescriptor
    var location: LatLng
}
