/*
 * Fetches place suggestions from an autocomplete web service through Retrofit and turns each
 * returned feature into an RlSearchModel. getSuggestions picks the request with or without a
 * location bias, enqueues it, and reports either a list or an error code through the listener.
 * constructDescription builds the text shown for each entry. getPlaceDetails makes no request.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import lt.bratero.fieldsareameasure.search.data.PlaceSearchProviderInterface
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class InHouseSearchProvider : PlaceSearchProviderInterface {

    val api: InHouseSearchApiInterface

    /**
     * Builds one client per provider instance, with a seven second connect timeout and Gson
     * parsing of the response into InHouseFeaturesList.
     */
    init {
        val okhttpBuilder = OkHttpClient.Builder().apply {
            connectTimeout(7000, TimeUnit.MILLISECONDS)
        }
        val client = okhttpBuilder.build()

        val factory = Retrofit.Builder().apply {
            baseUrl("https://autocomplete.example")
            addConverterFactory(GsonConverterFactory.create())
            client(client)
        }
        api = factory.build().create(InHouseSearchApiInterface::class.java)
    }

    /**
     * Joins the non-null fields in the order name, street, house number, city, postcode, state,
     * country, each followed by a space. For name Hall and city Oslo it returns "Hall Oslo " with
     * a trailing space; with every field null it returns an empty string.
     */
    fun constructDescription(properties: InHouseProperties): String {
        var descString = ""

        descString += properties.name?.plus(" ") ?: ""
        descString += properties.street?.plus(" ") ?: ""
        descString += properties.houseNumber?.plus(" ") ?: ""
        descString += properties.city?.plus(" ") ?: ""
        descString += properties.postcode?.plus(" ") ?: ""
        descString += properties.state?.plus(" ") ?: ""
        descString += properties.country?.plus(" ") ?: ""

        return descString
    }

    /**
     * Always answers null at once, without a network call.
     */
    override fun getPlaceDetails(placeID: String, listener: (LatLng?) -> Unit) {
        listener.invoke(null)
    }

    override fun getSuggestions(
        locationBias: LatLng?,
        searchPhrase: String,
        listener: (ArrayList<RlSearchModel>?, Int?) -> Unit
    ) {
        var response : Call<InHouseFeaturesList>? = null
        // With a bias the lat and lon overload is used; otherwise the null check below falls back
        // to the phrase-only query.
        locationBias?.let {
            response = api.getAutocomplete(it.latitude,it.longitude, searchPhrase)
        }

        if (response == null) {
            response = api.getAutocomplete(searchPhrase)
        }

        response?.enqueue(object : Callback<InHouseFeaturesList> {
            override fun onFailure(call: Call<InHouseFeaturesList>, t: Throwable) {
                // A network or parsing failure is reported as a null list with code -1.
                listener.invoke(null, -1)
            }

            override fun onResponse(
                call: Call<InHouseFeaturesList>,
                response: Response<InHouseFeaturesList>
            ) {
                val apiResponse = response
                if (apiResponse.isSuccessful) {
                    val newPredictions = ArrayList<RlSearchModel>()

                    // A body or features list that is null yields an empty list rather than null.
                    response.body()?.features?.forEach {
                        val id = it.properties!!.osmId.toString()
                        val description = constructDescription(it.properties!!)
                        // LatLng normalizes the coordinates before they are handed on
                        val latLng = LatLng(
                            it.geometry!!.coordinates!![1],
                            it.geometry!!.coordinates!![0]
                        )
                        newPredictions.add(
                            RlSearchModel(
                                id,
                                5,
                                description,
                                latLng.latitude,
                                latLng.longitude,
                                0,
                                "WGS-84",
                                null
                            )
                        )
                    }
                    // Success passes the list with a null code.
                    listener(newPredictions, null)
                } else {
                    // A non-2xx reply passes a null list and the HTTP status code.
                    listener(null, apiResponse.code())
                }
            }
        })
    }

}
