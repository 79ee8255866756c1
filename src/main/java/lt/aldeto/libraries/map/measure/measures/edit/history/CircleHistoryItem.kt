/*
 * Snapshot of a circle's center and radius, either possibly null.
 */
package lt.aldeto.libraries.map.measure.measures.edit.history

import com.google.android.gms.maps.model.LatLng

class CircleHistoryItem(
        val coordinates: LatLng?,
        val radius: Double?
)
