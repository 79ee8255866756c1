package lt.bratero.fieldsareameasure.core.models

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import lt.bratero.fieldsareameasure.utils.wkt.WKTReader
import lt.bratero.fieldsareameasure.utils.wkt.WKTWriter

/**
 * Model
 * @param points List<[LatLng]>. Its holder for string representation in Well-Known Text format (double String,
 * Well-known text representation of geometry, [https://en.wikipedia.org/wiki/Well-known_text_representation_of_geometry] )
 * and converter to [LatLng] data
 * @property wkt Well-Known Text format (double String,
 * Well-known text representation of geometry, [https://en.wikipedia.org/wiki/Well-known_text_representation_of_geometry] )
 * string representation for line.
 * */
@Parcelize
class LineWktModel(val points: List<LatLng>) : Parcelable, Serializable {

    /**
     * Parses a WKT line string. getWkt writes the points back in the same form.
     */
    constructor(wkt:String) : this(WKTReader().readLineString(wkt))

    /**
     * The string is rebuilt from points on every call, with nothing cached, so it always reflects
     * the current list.
     */
    val wkt: String get() {
        return WKTWriter().writeLineString(points)
    }





}
