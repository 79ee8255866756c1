/*
 * Reads the current zoom level from a GoogleMap's camera position.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.GoogleMap

internal fun cameraZoom(mMap: GoogleMap): Float = mMap.cameraPosition.zoom
