/*
 * Pairs one timestamped position with a map of extra values keyed by name.
 */
package lt.aldeto.libraries.shape_import_android.models.imports

import java.util.Date
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt

class TrackDataPointModel (
    val date: Date,
    val place: LatLngAlt,
    val extendedData: Map<String, Any>
)
