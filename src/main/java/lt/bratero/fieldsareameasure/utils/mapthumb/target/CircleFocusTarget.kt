/*
 * Wraps one circle as something a map can be framed around. It keeps the CircleOptions used to
 * draw the circle, along with its center, radius and colors, and adds the circle to a GoogleMap
 * through addToMap. It also reports a bounding box that the default getCameraPosition in
 * FocusTarget turns into a camera update. Both constructors fill the same fields, so addToMap and
 * getBounds work the same whichever one was used.
 */
package lt.bratero.fieldsareameasure.utils.mapthumb.target

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import lt.bratero.fieldsareameasure.core.models.ColorModel

class CircleFocusTarget: FocusTarget{

    /**
     * Null until addToMap runs, then holds the circle the map returned.
     */
    var cicle: Circle?=null
    val circleOptions: CircleOptions

    val center: LatLng
    val radius: Double
    val fillColor: Int
    val strokeColor: Int

    constructor(center: LatLng, radius: Double, color: ColorModel){
        this.center = center
        this.radius = radius
        this.fillColor = color.fill
        this.strokeColor = color.stroke

        circleOptions = CircleOptions()
        circleOptions.center(center)
        circleOptions.strokeWidth(4f)
        circleOptions.radius(radius)
        circleOptions.strokeColor(strokeColor)
        circleOptions.fillColor(fillColor)
    }

    constructor(circleOptions: CircleOptions){
        this.circleOptions = circleOptions
        // Throws NullPointerException if the options have no center set.
        this.center = circleOptions.center!!
        this.radius = circleOptions.radius
        this.fillColor = circleOptions.fillColor
        this.strokeColor = circleOptions.strokeColor
    }

    override fun addToMap(googleMap: GoogleMap) {
        cicle = googleMap.addCircle(circleOptions)
    }

    override fun getBounds(): LatLngBounds {
        val builder = LatLngBounds.Builder()
        // Offsets are in metres along compass headings (90 east, 270 west, 0 north, 180 south), so
        // a 100 m radius gives a box about 200 m across that just encloses the circle.
        builder.include(SphericalUtil.computeOffset(center, radius,90.0));
        builder.include(SphericalUtil.computeOffset(center, radius,270.0));
        builder.include(SphericalUtil.computeOffset(center, radius,0.0));
        builder.include(SphericalUtil.computeOffset(center, radius,180.0));
        return builder.build()
    }
}
