/*
 * Retrofit description of the autocomplete endpoint: both calls send GET /api with the phrase as
 * q, and the second also adds lat and lon to bias the results.
 */
package lt.bratero.fieldsareameasure.search.data.internal

import retrofit2.Call
import retrofit2.http.Query
import retrofit2.http.GET

interface InHouseSearchApiInterface {

    @GET(value = "/api")
    fun getAutocomplete(
        @Query(value = "q")
        query: String
    ): Call<InHouseFeaturesList>

    @GET(value = "/api")
    fun getAutocomplete(
        @Query(value = "lat")
        locationLatitude: Double,

        @Query(value = "lon")
        locationLongitude: Double,

        @Query(value = "q")
        query: String
    ): Call<InHouseFeaturesList>

}
