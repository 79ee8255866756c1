/*
 * Snapshot of a polygon's outer ring and hole rings as mutable coordinate lists.
 */
package lt.aldeto.libraries.map.measure.measures.edit.history

import com.google.android.gms.maps.model.LatLng

class PolygonHistoryItem(
        val boundry: MutableList<LatLng>,
        val holes: MutableList<MutableList<LatLng>>
)
