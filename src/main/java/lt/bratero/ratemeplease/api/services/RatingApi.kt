/*
 * Retrofit service with one call that POSTs a ReviewModel as the body to /ratings and returns the
 * raw response body.
 */
package lt.bratero.ratemeplease.api.services

import lt.bratero.ratemeplease.api.models.ReviewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RatingApi {

    @POST("/ratings")
    fun postReview(@Body model: ReviewModel): Call<ResponseBody>

}
