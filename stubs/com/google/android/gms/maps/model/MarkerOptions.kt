// Stand-in for the Google Maps SDK's MarkerOptions: the settings a marker starts with, set through the builder calls or as properties.
package com.google.android.gms.maps.model

import android.graphics.PointF

open class MarkerOptions {
    /**
     * Reading this before position() is called throws UninitializedPropertyAccessException, so
     * building a Marker from such options fails here, whereas the SDK's getPosition returns null.
     */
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
    val isFlat: Boolean get() = flat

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
}
