/*
 * Retrofit interface that posts a FeedbackModel as a JSON body to /api/issues and returns the raw,
 * unparsed response body.
 */
package lt.bratero.fieldsareameasure.rating

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeedbackApi {
    @Headers("Content-Type: application/json")
    @POST("/api/issues")
    fun postFeedback(@Body feedback: FeedbackModel): Call<ResponseBody>
}
