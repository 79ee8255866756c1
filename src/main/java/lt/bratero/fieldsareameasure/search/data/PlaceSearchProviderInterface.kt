/*
 * Callback-based place search. Suggestions arrive as a list or an error code. Details resolve a
 * place ID to coordinates, or null on failure.
 */
package lt.bratero.fieldsareameasure.search.data

import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel

interface PlaceSearchProviderInterface {
    fun getSuggestions(
        locationBias: LatLng?,
        searchPhrase: String,
        listener: (suggestions: ArrayList<RlSearchModel>?, errorCode: Int?) -> Unit)
    fun getPlaceDetails(placeID: String, listener: (latLng: LatLng?) -> Unit)
}
