/*
 * Binds the GoogleMap given at construction to handleLatLng, so each call passes that map and the
 * argument cast to a nullable LatLng.
 */
package lt.bratero.fieldsareameasure.map.states

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class FieldHoleEditStateExternalSyntheticLambda8(
    @JvmField val state: FieldHoleEditState,
    @JvmField val map: GoogleMap
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return state.handleLatLng(map, value as LatLng?)
    }
}
