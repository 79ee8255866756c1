// Stand-in for the Google Maps SDK's AdvancedMarkerOptions: marker options for an advanced marker.
package com.google.android.gms.maps.model

class AdvancedMarkerOptions : MarkerOptions() {
    override fun position(position: LatLng): AdvancedMarkerOptions = apply { super.position(position) }
    override fun icon(icon: BitmapDescriptor?): AdvancedMarkerOptions = apply { super.icon(icon) }
    override fun title(title: String?): AdvancedMarkerOptions = apply { super.title(title) }
    override fun snippet(snippet: String?): AdvancedMarkerOptions = apply { super.snippet(snippet) }
    override fun zIndex(zIndex: Float): AdvancedMarkerOptions = apply { super.zIndex(zIndex) }
}
