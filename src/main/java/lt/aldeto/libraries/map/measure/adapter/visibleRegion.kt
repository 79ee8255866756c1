/*
 * Returns the map area currently visible through the given projection.
 */
package lt.aldeto.libraries.map.measure.adapter

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.VisibleRegion

internal fun visibleRegion(projection: Projection): VisibleRegion = projection.visibleRegion
