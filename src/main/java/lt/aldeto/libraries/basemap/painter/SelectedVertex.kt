package lt.aldeto.libraries.basemap.painter

import com.aldeto.geocommons.LatLong

/** A selected ring vertex: its index, whether it is a midpoint handle, and its coordinate. */
data class SelectedVertex(
    val vertexIndex: Int,
    val isMid: Boolean,
    val coordinate: LatLong,
)
