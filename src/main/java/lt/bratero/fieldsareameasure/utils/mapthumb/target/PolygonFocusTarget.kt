/*
 * Wraps a polygon, with any holes, as a focus target. It builds or accepts PolygonOptions, keeps
 * the outline points, holes and colors, and adds the polygon to a GoogleMap. The camera is bounded
 * by the outline alone.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb.target

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class PolygonFocusTarget: FocusTarget{

    var polygon: Polygon? = null
    val polygonOptions: PolygonOptions
    val points: List<LatLng>
    val holes: List<List<LatLng>>
    val fillColor: Int
    val strokeColor: Int

    /**
     * Each list in holes is added as a separate hole, and the stroke width stays at the
     * PolygonOptions default.
     */
    constructor(points: List<LatLng>, holes: List<List<LatLng>>, fillColor: Int, strokeColor: Int){
        this.points = points
        this.holes = holes
        this.fillColor = fillColor
        this.strokeColor = strokeColor

        this.polygonOptions =  PolygonOptions()
        polygonOptions.addAll(points)
        for(hole in holes) {
            polygonOptions.addHole(hole)
        }
        polygonOptions.fillColor(fillColor)
        polygonOptions.strokeColor(strokeColor)
    }

    constructor(polygonOptions: PolygonOptions){
        this.polygonOptions =  polygonOptions
        // Both lists are read back from the options, and the !! throws if either is null.
        this.points = polygonOptions.points!!
        this.holes = polygonOptions.holes!!
        this.fillColor = polygonOptions.fillColor
        this.strokeColor = polygonOptions.strokeColor
    }

    override fun addToMap(googleMap: GoogleMap) {
        polygon = googleMap.addPolygon(polygonOptions)
    }

    override fun getBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        // Only the outer points are included, never the holes; an empty points list makes build
        // throw IllegalStateException.
        for(p in points){
            builder.include(p)
        }
        return builder.build()
    }

}
