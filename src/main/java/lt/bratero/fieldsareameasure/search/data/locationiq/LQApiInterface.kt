/*
 * Retrofit description of the LocationIQ autocomplete endpoint. Both overloads send the key and
 * the query text, and the second one also limits results to a viewbox string.
 */
package lt.bratero.fieldsareameasure.search.data.locationiq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LQApiInterface {
    @GET("/v1/autocomplete.php")
    fun getAutocomplete(
        @Query("key") token: String,
        @Query("q") searchString: String
    ): Call<List<LQPlace>>


    @GET("/v1/autocomplete.php")
    fun getAutocomplete(
        @Query("key") token: String,
        @Query("viewbox") viewbox: String,
        @Query("q") searchString: String
    ): Call<List<LQPlace>>
}
