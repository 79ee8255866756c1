/*
 * Value holding a coordinate and its time, with an included flag that defaults to true.
 */
package lt.aldeto.libraries.shape_import_android.models

import com.aldeto.geocommons.LatLong
import java.util.Date

class TrackPoint(val coordinates: LatLong, val date: Date, val included: Boolean = true) {

    override fun toString(): String {
        return "TrackPoint(coordinates=$coordinates, date=$date, included=$included)"
    }

}
