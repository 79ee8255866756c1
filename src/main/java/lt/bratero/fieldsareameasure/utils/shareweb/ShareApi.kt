/*
 * Retrofit endpoint that posts a ShareModel as JSON to /upload and returns a typed call.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import retrofit2.http.Body
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShareApi {

  @POST("/upload")
  @Headers("content-type: application/json")
  fun postShare(@Body model: ShareModel): Call<ShareApiSuccessResponse>
}
