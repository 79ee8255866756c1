/*
 * Wraps a polyline as thumbnail content. The constructors either build PolylineOptions from points
 * and a color or adopt prepared ones. Both add methods draw the line and keep the returned
 * Polyline. They then move the camera either to fit all points or to a fixed zoom on their center.
 */
package lt.bratero.fieldsareameasure.utils.thumbster.content

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import lt.aldeto.libraries.map.utils.getPx

class DistanceContentLayer: ContentLayer {
    val points: List<LatLng>
    var polyline: Polyline? = null
    val strokeColor: Int
    val polylineOptions: PolylineOptions
    val cacheName: String

    constructor(points: List<LatLng>, strokeColor: Int, cacheName: String) {
        this.points = points
        this.strokeColor = strokeColor
        this.polylineOptions = PolylineOptions()
        this.polylineOptions.addAll(points)
        this.polylineOptions.color(strokeColor)
        this.polylineOptions.width(getPx(3).toFloat())
        this.cacheName = cacheName
    }

    /**
     * Adopts the caller's options unchanged, so the getPx(3) width set by the other constructor is
     * not applied here.
     */
    constructor(polylineOptions: PolylineOptions, cacheName: String) {
        this.polylineOptions = polylineOptions
        this.points = polylineOptions.points
        this.strokeColor = polylineOptions.color
        this.cacheName = cacheName
    }


    /**
     * LatLngBounds.Builder.build throws if no point was included, so an empty point list fails
     * here and in both add methods.
     */
    fun getBounds(): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        points.forEach { boundsBuilder.include(it) }
        return boundsBuilder.build()
    }

    override fun addSelfToMapAndFocus(map: GoogleMap) {
        this.polyline = map.addPolyline(polylineOptions)

        // map focus
        val cu = CameraUpdateFactory.newLatLngBounds(getBounds(), getPx(2))
        map.moveCamera(cu)
    }

    /**
     * Centers on the bounds midpoint at zoom 19 rather than fitting the bounds. This works on a
     * map not yet laid out, where newLatLngBounds without a size throws.
     */
    override fun addSelfToMapAndFocusBackup(map: GoogleMap) {
        this.polyline = map.addPolyline(polylineOptions)

        // Map focus to center
        val cu = CameraUpdateFactory.newLatLngZoom(getBounds().center, DEFAULT_BACKUP_ZOOM)
        map.moveCamera(cu)
    }

    override fun getThumbCacheFileName(): String {
        return getSHA256HashedFileName(cacheName)
    }
}
