/*
 * Wraps a polyline as a focus target: it builds or accepts PolylineOptions, adds the line to a
 * GoogleMap, and bounds the camera by the points of the line.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb.target

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.mcxiaoke.koi.ext.dpToPx

class PolylineFocusTarget: FocusTarget{

    var polyline: Polyline?=null
    val polylineOptions: PolylineOptions
    val points: List<LatLng>
    val strokeColor: Int

    constructor(points: List<LatLng>, strokeColor: Int){
        this.points = points
        this.strokeColor = strokeColor

        polylineOptions = PolylineOptions()
        polylineOptions.addAll(points)
        polylineOptions.color(strokeColor)
        // Line width is 3 dp converted to pixels, so the line keeps its thickness across screen
        // densities.
        polylineOptions.width(dpToPx(3).toFloat())
    }

    constructor(polylineOptions: PolylineOptions){
        this.polylineOptions = polylineOptions
        // Throws NullPointerException if the options return no point list.
        this.points = polylineOptions.points!!
        this.strokeColor = polylineOptions.color
    }

    override fun addToMap(googleMap: GoogleMap) {
        polyline = googleMap.addPolyline(polylineOptions)
    }

    override fun getBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        // With no points, build throws IllegalStateException.
        for(p in points){
            builder.include(p)
        }
        return builder.build()
    }
}
