/*
 * Answers place-search suggestion requests through LocationIQ autocomplete. The init block builds
 * one Retrofit client for the LocationIQ host. getSuggestions uses the plain overload or the
 * viewbox overload, depending on whether a bias point is given, and enqueues the call. The
 * callback turns each returned place into an RlSearchModel. It then gives the listener either a
 * list with a null code or a null list with a code.
 */
package lt.bratero.fieldsareameasure.search.data.locationiq

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.concurrent.TimeUnit

import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface
import lt.bratero.fieldsareameasure.search.data.googleplace.GooglePlaceSearchProvider
import lt.bratero.fieldsareameasure.utils.Mathematics
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationIQSearchProvider(val key: String) : PlaceSearchProviderInterface {
    override fun getPlaceDetails(placeID: String, listener: (LatLng?) -> Unit) {
        listener(null)
    }

    /**
     * Assigned once in init, and every getSuggestions request goes through this proxy.
     */
    val api: LQApiInterface

    init {
        val opt = OkHttpClient.Builder().apply {
            // Only the connect timeout is set, to 7 s; the read and write timeouts keep the client
            // defaults.
            connectTimeout(7000, TimeUnit.MILLISECONDS)
        }
        val client = opt.build()


        api = Retrofit.Builder().apply {
            baseUrl("https://api.locationiq.com")
            GsonConverterFactory.create().apply {
                addConverterFactory(this)
            }
            client(client)

        }.build().create(LQApiInterface::class.java)

    }

    override fun getSuggestions(
        locationBias: LatLng?,
        searchPhrase: String,
        listener: (ArrayList<RlSearchModel>?, Int?) -> Unit
    ) {


        val call = if (locationBias != null) {

            // The two corners lie on the diagonal through the bias point, at bearing 225
            // (south-west) and bearing 45 (north-east). Each is offset by the bias constant from
            // GooglePlaceSearchProvider, so both providers bias over the same distance.
            val sw = Mathematics.pointByBearingAndOffset(locationBias, 225.0, GooglePlaceSearchProvider.BIAS_AREA, 0.0)
            val ne = Mathematics.pointByBearingAndOffset(locationBias, 45.0, GooglePlaceSearchProvider.BIAS_AREA, 0.0)
            // LatLngBounds throws IllegalArgumentException if the south-west latitude is above the
            // north-east one.
            val bounds = LatLngBounds(sw, ne)
            val southwest = bounds.southwest ?: throw NullPointerException("Null southwest")
            val northeast = bounds.northeast ?: throw NullPointerException("Null northeast")
            // viewbox: northeast lon,lat followed by southwest lon,lat
            api.getAutocomplete(
                key,
                "${northeast.longitude},${northeast.latitude},${southwest.longitude},${southwest.latitude}",
                searchPhrase
            )
        } else {
            api.getAutocomplete(key, searchPhrase)
        }


        call.enqueue(object : Callback<List<LQPlace>> {
            override fun onFailure(call: Call<List<LQPlace>>, t: Throwable) {
                // A code of -1 marks a transport failure and keeps it apart from the HTTP status
                // codes passed for unsuccessful responses.
                listener(null, -1)
            }

            override fun onResponse(
                call: Call<List<LQPlace>>,
                response: Response<List<LQPlace>>
            ) {
                val apiResponse = response
                if (apiResponse.isSuccessful) {
                    val items = (response.body() ?: emptyList()).mapTo(ArrayList()) {
                        val loc = LatLng(it.lat.toDouble(), it.lon.toDouble())
                        RlSearchModel(
                            placeId = it.osmId ?: "",
                            placeType = 5,
                            description = it.displayName,
                            placeLatitude = loc.latitude,
                            placeLongitude = loc.longitude,
                            0L,
                            "WGS-84",
                            null
                        )
                    }
                    listener(items, null)
                } else {
                    // Any status outside 200..299, such as 401 or 429, is passed on as the code
                    // with a null list.
                    listener(null, apiResponse.code())
                }
            }
        })
    }

}
