/*
 * Wraps a field polygon, an outer ring plus holes, as thumbnail content. One constructor adopts
 * prepared PolygonOptions, and the other builds them from points, holes and colors. Both keep the
 * key that getThumbCacheFileName hashes into the cache file name. Adding the polygon stores the
 * returned Polygon, then moves the camera either to fit the outer ring or to zoom 19 on its
 * center.
 */
package lt.bratero.fieldsareameasure.utils.thumbster.content

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import lt.aldeto.libraries.map.utils.getPx

class FieldContentLayer: ContentLayer {
    val points: List<LatLng>
    val holes: List<List<LatLng>>
    var polygon: Polygon? = null
    val fillColor: Int
    val strokeColor: Int
    val polygonOptions: PolygonOptions
    val cacheName: String

    constructor(polygonOptions: PolygonOptions, cacheName: String) {
        this.polygonOptions = polygonOptions
        this.points = polygonOptions.points
        this.holes = polygonOptions.holes
        this.fillColor = polygonOptions.fillColor
        this.strokeColor = polygonOptions.strokeColor
        this.cacheName = cacheName
    }

    /**
     * Each hole is added as its own ring. No stroke width is set here, so the map library's
     * default width applies.
     */
    constructor(points: List<LatLng>, holes: List<List<LatLng>>, fillColor: Int, strokeColor: Int, cacheName: String) {
        this.points = points
        this.holes = holes
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        this.polygonOptions = PolygonOptions()

        this.polygonOptions.addAll(points)
        for (hole in this.holes) {
            this.polygonOptions.addHole(hole)
        }
        this.polygonOptions.fillColor(this.fillColor)
        this.polygonOptions.strokeColor(this.strokeColor)
        this.cacheName = cacheName
    }

    /**
     * Only the outer ring is included, so holes do not affect framing. An empty ring makes build
     * throw.
     */
    fun getBounds(): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        points.forEach { boundsBuilder.include(it) }
        return boundsBuilder.build()
    }

    override fun addSelfToMapAndFocusBackup(map: GoogleMap) {
        this.polygon = map.addPolygon(polygonOptions)

        // Map focus to center
        val cu = CameraUpdateFactory.newLatLngZoom(getBounds().center, DEFAULT_BACKUP_ZOOM)
        map.moveCamera(cu)
    }

    /**
     * Fits the outer ring's bounds with getPx(2) as padding. This requires the map to already have
     * its size, unlike the backup placement.
     */
    override fun addSelfToMapAndFocus(map: GoogleMap) {
        this.polygon = map.addPolygon(polygonOptions)

        // map focus
        val cu = CameraUpdateFactory.newLatLngBounds(getBounds(), getPx(2))
        map.moveCamera(cu)
    }

    override fun getThumbCacheFileName(): String {
        return getSHA256HashedFileName(cacheName)
    }
}
