// Stand-in for the Google Maps SDK's MarkerOptions: the settings a marker starts with, set through the builder calls, as properties, or under the one-letter names the code also uses.
package com.google.android.gms.maps.model

import android.graphics.PointF

open class MarkerOptions {
    lateinit var position: LatLng
    var icon: BitmapDescriptor? = null
    var anchorU = 0.5f
    var anchorV = 1f
    var infoWindowAnchorU = 0.5f
    var infoWindowAnchorV = 0f
    var rotation = 0f
    var zIndex = 0f
    var alpha = 1f
    var visible = true
    var flat = false
    var draggable = false
    var clickable = true
    var title: String? = null
    var snippet: String? = null

    /** The anchor as a point. */
    val anchor: PointF get() = PointF(anchorU, anchorV)
    val isVisible: Boolean get() = visible

    open fun position(position: LatLng): MarkerOptions = apply { this.position = position }
    open fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }
    fun anchor(u: Float, v: Float): MarkerOptions = apply { anchorU = u; anchorV = v }
    fun infoWindowAnchor(u: Float, v: Float): MarkerOptions = apply { infoWindowAnchorU = u; infoWindowAnchorV = v }
    fun rotation(rotation: Float): MarkerOptions = apply { this.rotation = rotation }
    open fun zIndex(zIndex: Float): MarkerOptions = apply { this.zIndex = zIndex }
    fun alpha(alpha: Float): MarkerOptions = apply { this.alpha = alpha }
    fun visible(visible: Boolean): MarkerOptions = apply { this.visible = visible }
    fun flat(flat: Boolean): MarkerOptions = apply { this.flat = flat }
    fun draggable(draggable: Boolean): MarkerOptions = apply { this.draggable = draggable }
    open fun title(title: String?): MarkerOptions = apply { this.title = title }
    open fun snippet(snippet: String?): MarkerOptions = apply { this.snippet = snippet }

    // One-letter names the code also uses: a position, e icon, f/h anchor, m visible, n flat,
    // p rotation, u zIndex; e() anchor, f() flat, l() icon, n() position, o() rotation, r() visible, s() zIndex.
    var a: LatLng
        get() = position
        set(value) { position = value }
    var e: BitmapDescriptor?
        get() = icon
        set(value) { icon = value }
    var f: Float
        get() = anchorU
        set(value) { anchorU = value }
    var h: Float
        get() = anchorV
        set(value) { anchorV = value }
    var m: Boolean
        get() = visible
        set(value) { visible = value }
    var n: Boolean
        get() = flat
        set(value) { flat = value }
    var p: Float
        get() = rotation
        set(value) { rotation = value }
    var u: Float
        get() = zIndex
        set(value) { zIndex = value }

    fun e(u: Float, v: Float) { anchor(u, v) }
    fun f(flat: Boolean) { flat(flat) }
    fun l(icon: BitmapDescriptor?) { icon(icon) }
    fun n(position: LatLng) { position(position) }
    fun o(rotation: Float) { rotation(rotation) }
    fun r(visible: Boolean) { visible(visible) }
    fun s(zIndex: Float) { zIndex(zIndex) }
}
