package lt.bratero.fieldsareameasure.search.data.locationiq

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.concurrent.TimeUnit

import unnamed.Call
import unnamed.Callback
import unnamed.GsonConverterFactory
import unnamed.OkHttpClient
import unnamed.OkHttpClientBuilder
import unnamed.PlaceSuggestionApi
import unnamed.Response
import unnamed.RetrofitBuilder
import unnamed.SearchResult
import unnamed.destinationPoint

/**
 * Suggestion source backed by LocationIQ autocomplete.
 */
class LocationIQSearchProvider(val key: String) : PlaceSuggestionApi {
    override fun getPlaceDetails(placeID: String, listener: (SearchResult?) -> Unit) {
        listener(null)
    }

    val api: LQApiInterface

    init {
        val opt = OkHttpClientBuilder().apply {
            // Connection attempts give up after 7 seconds, which then reports through onFailure.
            setConnectTimeout(7000, TimeUnit.MILLISECONDS)
        }
        val client = OkHttpClient(opt)


        api = RetrofitBuilder(11).apply {
            baseUrl("https://api.locationiq.com")
            GsonConverterFactory.create().apply {
                converterFactories.add(this)
            }
            this.client = client

        }.build().create(LQApiInterface::class.java)

    }

    override fun getSuggestions(
        locationBias: LatLng?,
        searchPhrase: String,
        listener: (List<SearchResult>?, Int?) -> Unit
    ) {


        // With a bias point, a box around it is sent as the viewbox; without one, the unbiased
        // overload is used.
        val call = if (locationBias != null) {

            val sw = locationBias.destinationPoint(225.0)
            val ne = locationBias.destinationPoint(45.0)
            // LatLngBounds takes southwest first and rejects a southwest latitude above the
            // northeast one.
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
                // Transport failures reach the listener as no results with error code -1.
                listener(null, -1)
            }

            override fun onResponse(
                call: Call<List<LQPlace>>,
                response: Response<List<LQPlace>>
            ) {
                val apiResponse = response.apiResponse
                // A non-successful response passes its own error code and no results.
                if (apiResponse.successful) {
                    // A missing body counts as an empty list, so the listener gets an empty list
                    // and no error.
                    val items = (response.body ?: emptyList()).map {
                        // A lat or lon that is not a number throws NumberFormatException inside
                        // this callback.
                        val loc = LatLng(it.lat.toDouble(), it.lon.toDouble())
                        SearchResult(
                            placeId = it.osmId ?: "",
                            type = 5,
                            name = it.displayName,
                            lat = loc.latitude,
                            lng = loc.longitude,
                            0L,
                            "WGS-84",
                            null
                        )
                    }
                    listener(items, null)
                } else {
                    listener(null, apiResponse.errorCode)
                }
            }
        })
    }

}
