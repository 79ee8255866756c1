/*
 * Shows a single point as a colored marker for a thumbnail. The context constructor decodes the
 * poi_icon drawable and recolors it, while the other constructor adopts ready MarkerOptions. Both
 * keep the key that is hashed into the cache file name. Because one point has no extent, getBounds
 * frames a box of fixed size around it so the camera can fit it.
 */
package lt.bratero.fieldsareameasure.utils.thumbster.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import lt.aldeto.libraries.map.utils.getPx
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.Utils

class PointContentLayer: ContentLayer {
    val point: LatLng
    val markerOptions: MarkerOptions
    var marker: Marker? = null
    val cacheName: String

    constructor(context: Context, point: LatLng, color:Int, cacheName: String) {
        this.point = point
        this.cacheName = cacheName

        // The drawable is decoded on every construction, and the marker icon is built from the
        // result of Utils.changeBitmapColor.
        val bmp: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.poi_icon)
        val coloredBitmap = Utils.changeBitmapColor(bmp, color)

        this.markerOptions = MarkerOptions()
        markerOptions.position(point)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(coloredBitmap))

    }



    constructor(markerOptions: MarkerOptions, cacheName: String) {
        this.markerOptions = markerOptions
        this.point = markerOptions.position
        this.cacheName = cacheName

    }

    override fun addSelfToMapAndFocus(map: GoogleMap) {
        this.marker = map.addMarker(markerOptions)

        // map focus
        val cu = CameraUpdateFactory.newLatLngBounds(getBounds(), getPx(2))
        map.moveCamera(cu)
    }

    override fun getThumbCacheFileName(): String {
        return getSHA256HashedFileName(cacheName)
    }

    override fun addSelfToMapAndFocusBackup(map: GoogleMap) {
        // The center of getBounds lies at about the point itself, so this zooms to level 19 on the
        // marker.
        marker = map.addMarker(markerOptions)

        val cu = CameraUpdateFactory.newLatLngZoom(getBounds().center, DEFAULT_BACKUP_ZOOM)
        map.moveCamera(cu)
    }

    /**
     * Offsets the point 50 m north, east, south and west (headings 0, 90, 180 and 270 degrees).
     * This gives a box about 100 m across, which newLatLngBounds can fit.
     */
    fun getBounds(): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(SphericalUtil.computeOffset(point, 50.0, 0.0))
        boundsBuilder.include(SphericalUtil.computeOffset(point, 50.0, 90.0))
        boundsBuilder.include(SphericalUtil.computeOffset(point, 50.0, 180.0))
        boundsBuilder.include(SphericalUtil.computeOffset(point, 50.0, 270.0))
        return boundsBuilder.build()
    }
}
