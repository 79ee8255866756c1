/*
 * Callback bound to one marker: for each Location it receives, it passes the marker's position at
 * that moment and the location to the controls view.
 */
package lt.bratero.fieldsareameasure.map.states

import android.location.Location

import com.google.android.gms.maps.model.Marker

internal class FieldSplitStateLambda5(private val marker: Marker, private val state: FieldSplitState) : Function1<Location, Unit> {
    override fun invoke(p1: Location): Unit = state.controlsView.setLocation(marker.position, p1)
}
