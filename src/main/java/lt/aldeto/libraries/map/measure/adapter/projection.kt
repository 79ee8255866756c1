/*
 * Exposes the GoogleMap projection for screen and geographic coordinate conversion.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection

internal fun projection(mMap: GoogleMap): Projection = mMap.projection
