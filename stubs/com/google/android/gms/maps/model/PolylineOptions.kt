// Stand-in for the Google Maps SDK's PolylineOptions: points and style a polyline starts with, set through the builder calls or as properties.
package com.google.android.gms.maps.model

open class PolylineOptions {
    val points: MutableList<LatLng> = ArrayList()
    var width = 10f
    var color = -0x1000000
    var zIndex = 0f
    var visible = true
    var geodesic = false
    var clickable = false
    var startCap: Cap = ButtCap()
    var endCap: Cap = ButtCap()
    var jointType = JointType.DEFAULT
    var pattern: List<PatternItem>? = null

    fun add(point: LatLng): PolylineOptions = apply { points.add(point) }
    fun add(vararg points: LatLng): PolylineOptions = apply { this.points.addAll(points) }
    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { this.points.addAll(points) }
    fun width(width: Float): PolylineOptions = apply { this.width = width }
    fun color(color: Int): PolylineOptions = apply { this.color = color }
    fun zIndex(zIndex: Float): PolylineOptions = apply { this.zIndex = zIndex }
    fun visible(visible: Boolean): PolylineOptions = apply { this.visible = visible }
    fun geodesic(geodesic: Boolean): PolylineOptions = apply { this.geodesic = geodesic }
    fun clickable(clickable: Boolean): PolylineOptions = apply { this.clickable = clickable }
    fun startCap(cap: Cap): PolylineOptions = apply { startCap = cap }
    fun endCap(cap: Cap): PolylineOptions = apply { endCap = cap }
    fun jointType(type: Int): PolylineOptions = apply { jointType = type }
    fun pattern(pattern: List<PatternItem>?): PolylineOptions = apply { this.pattern = pattern }
}
