// Stand-in for the Google Maps SDK's PolygonOptions: outline, holes and style a polygon starts with, set through the builder calls or as properties.
package com.google.android.gms.maps.model

open class PolygonOptions {
    val points: MutableList<LatLng> = ArrayList()
    val holes: MutableList<MutableList<LatLng>> = ArrayList()
    var strokeWidth = 10f
    var strokeColor = -0x1000000
    var fillColor = 0
    var zIndex = 0f
    var visible = true
    var geodesic = false
    var clickable = false
    var strokeJointType = 0

    fun add(point: LatLng): PolygonOptions = apply { points.add(point) }
    fun add(vararg points: LatLng): PolygonOptions = apply { this.points.addAll(points) }
    fun addAll(points: Iterable<LatLng>): PolygonOptions = apply { this.points.addAll(points) }
    fun addHole(points: Iterable<LatLng>): PolygonOptions = apply { holes.add(points.toMutableList()) }
    fun strokeWidth(width: Float): PolygonOptions = apply { strokeWidth = width }
    fun strokeColor(color: Int): PolygonOptions = apply { strokeColor = color }
    fun fillColor(color: Int): PolygonOptions = apply { fillColor = color }
    fun zIndex(zIndex: Float): PolygonOptions = apply { this.zIndex = zIndex }
    fun visible(visible: Boolean): PolygonOptions = apply { this.visible = visible }
    fun geodesic(geodesic: Boolean): PolygonOptions = apply { this.geodesic = geodesic }
    fun clickable(clickable: Boolean): PolygonOptions = apply { this.clickable = clickable }
    fun strokeJointType(type: Int): PolygonOptions = apply { strokeJointType = type }
}
