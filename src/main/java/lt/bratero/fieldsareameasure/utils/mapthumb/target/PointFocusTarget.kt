/*
 * Wraps a single marker as a focus target. It builds or accepts MarkerOptions and adds the marker
 * to a GoogleMap. Because a point alone has no extent, it reports bounds for a fixed area around
 * the point.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb.target

import android.content.Context
import android.graphics.BitmapFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.Utils

class PointFocusTarget: FocusTarget{

    var marker: Marker?=null
    val point: LatLng
    val markerOptions: MarkerOptions


    constructor(context: Context, point: LatLng, color: Int){
        this.point = point

        // The poi_icon drawable is decoded and passed with color to Utils.changeBitmapColor, and
        // the result becomes the marker icon.
        val originalbmp = BitmapFactory.decodeResource(context.resources, R.drawable.poi_icon)

        val bitmap = Utils.changeBitmapColor(originalbmp,color)

        markerOptions = MarkerOptions()
        markerOptions.position(point)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    constructor(markerOptions: MarkerOptions){
        this.markerOptions = markerOptions
        // Throws NullPointerException if the options carry no position.
        this.point = markerOptions.position!!


    }

    override fun addToMap(googleMap: GoogleMap) {
        // Null until this runs, then holds the marker the map returned.
        marker = googleMap.addMarker(markerOptions)


    }

    override fun getBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()

        // Offsets of 50 m north, east, south and west give a box about 100 m across, so the camera
        // frames that area instead of bounds of zero size.
        builder.include(SphericalUtil.computeOffset(point, 50.0,0.0));
        builder.include(SphericalUtil.computeOffset(point, 50.0,90.0));
        builder.include(SphericalUtil.computeOffset(point, 50.0,180.0));
        builder.include(SphericalUtil.computeOffset(point, 50.0,270.0));
        return builder.build()
    }

}
