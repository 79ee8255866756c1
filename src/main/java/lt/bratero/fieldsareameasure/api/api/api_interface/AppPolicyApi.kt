/*
 * Retrofit call that fetches the policy for a given app name.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface AppPolicyApi {
    @GET("/app-policy/{app}")
    fun getPolicy(@Path("app") app: String): Call<AppPolicyResponse>
}
