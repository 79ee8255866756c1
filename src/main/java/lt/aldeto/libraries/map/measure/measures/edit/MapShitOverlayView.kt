/*
 * A plain View that holds an optional GoogleMap supplied through attachMap. The four constructors
 * pass their arguments unchanged to the matching View constructors, so the view can be created in
 * code or inflated from XML.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.gms.maps.GoogleMap

class MapShitOverlayView : View {

    var mMap: GoogleMap? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
    }

    fun attachMap(map: GoogleMap) {
        this.mMap = map
    }

    fun onMapMove() {
        // Returns early until attachMap has set a map.
        if(mMap == null) return;
        var projection = mMap?.projection
    }
}
