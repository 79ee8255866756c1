/*
 * Retrofit calls for the HERE geocoder: a text query returns suggestions parsed into HereParser,
 * and a location id returns its details. Every call carries app_id and app_code as query
 * parameters.
 */
package lt.bratero.fieldsareameasure.search

import com.google.gson.JsonObject
import lt.bratero.fieldsareameasure.search.data.SuggestionData.HereParser
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HereApi{


    /**
     * AUTOcompleet places
     */
    @GET("/6.2/suggest.json")
    fun getSuggestion(
            @Query("app_id") app_id: String,
            @Query("app_code") app_code: String,
            @Query("query") query: String
            ): Call<HereParser>

    /**
     * The response stays an untyped JsonObject, so callers read its fields themselves.
     */
    @GET("6.2/geocode.json")
    fun getLocationDetails(@Query("app_id") app_id: String
                           , @Query("app_code") app_code: String
                           , @Query("locationid") locationId: String
    ): Call<JsonObject>

}
