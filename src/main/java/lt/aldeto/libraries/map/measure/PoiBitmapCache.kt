/*
 * Base class for POI bitmap caches, holding a context and descriptors keyed by string.
 */
package lt.aldeto.libraries.map.measure

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor

abstract class PoiBitmapCache(
    val context: Context,
) {

    var descriptorsMap: MutableMap<String, BitmapDescriptor> = mutableMapOf()

    fun shit() {

    }
}
