/*
 * Implements place search on top of the Google Places SDK. getSuggestions builds an autocomplete
 * request with an optional rectangular bias around a point and sends it through the PlacesClient.
 * Each prediction becomes an RlSearchModel holding its place ID and full text. getPlaceDetails
 * later turns one of those IDs into coordinates by fetching only the LAT_LNG field. Both methods
 * report asynchronously through the Task listeners, and they never return a value directly.
 */
package lt.bratero.fieldsareameasure.search.data.googleplace

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface
import lt.bratero.fieldsareameasure.utils.Mathematics

class GooglePlaceSearchProvider(private val mPlacesClient: PlacesClient): PlaceSearchProviderInterface {

    companion object {
        /**
         * This is the distance passed to pointByBearingAndOffset on each side of the bias point.
         */
        const val BIAS_AREA = 500000.0
    }

    /**
     * Created on first use, then reused for every autocomplete call made by this instance, so all
     * those calls share one session.
     */
    val token: AutocompleteSessionToken by lazy {
        AutocompleteSessionToken.newInstance()
    }

    override fun getSuggestions(
        locationBias: LatLng?,
        searchPhrase: String,
        listener: (suggestions: ArrayList<RlSearchModel>?, errorCode: Int?) -> Unit
    ) {
        val request = FindAutocompletePredictionsRequest.builder()
                .apply {
                    locationBias?.let {
                        // Bearing 225 gives the south-west corner and bearing 45 the north-east
                        // corner, which is the order RectangularBounds.newInstance takes. Without
                        // a bias point, the request has no bias.
                        setLocationBias(
                            RectangularBounds.newInstance(
                                Mathematics.pointByBearingAndOffset(it, 225.0, BIAS_AREA, 0.0),
                                Mathematics.pointByBearingAndOffset(it, 45.0, BIAS_AREA, 0.0)))
                    }
                }
                .setQuery(searchPhrase)
                .setSessionToken(token)
                .build()

        mPlacesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                    val results = ArrayList<RlSearchModel>()
                    // A response with no predictions yields an empty list, not null.
                    for (prediction in response.autocompletePredictions) {
                        results.add(
                            RlSearchModel(
                                // provider type of Google Places results
                                5,
                                prediction.placeId,
                                prediction.getFullText(null).toString()))
                    }
                    listener(results, null)
                }.addOnFailureListener { e: Exception ->
                    val code = (e as ApiException).statusCode
                    listener(null, code)
                }
                .addOnCanceledListener {
                    // A cancelled task reports null for both the list and the error code.
                    listener(null, null)
                }
    }

    override fun getPlaceDetails(placeID: String, listener: (latLng: LatLng?) -> Unit) {
        // Only the coordinates are requested, since nothing else is read from the result.
        val placeFields: List<Place.Field> = listOf(Place.Field.LAT_LNG)
        val request = FetchPlaceRequest.builder(placeID, placeFields)
                .build()

        mPlacesClient.fetchPlace(request)
                .addOnSuccessListener {
                    // latLng may itself be null if the place has no coordinates.
                    val latLng = it.place.latLng
                    listener(latLng)
                }.addOnFailureListener {
                    // Any failure is reported the same way as missing coordinates.
                    listener(null)
                }
    }
}
