package com.aldeto.feedme.api.services

import com.aldeto.feedme.api.models.FeedbackModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Interface to set the correct endpoint for our retrofit.
 */
interface FeedBackApi {
    /**
     * Resolved against Conf.ins.apiUrl, the base URL set in ApiClient. The raw response body is
     * returned unparsed.
     */
    @POST("/feedbacks")
    fun postFeedback(@Body model: FeedbackModel): Call<ResponseBody>
}
