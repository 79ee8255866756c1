package com.aldeto.feedme.api.services

import com.aldeto.feedme.api.models.FeedbackModel

import unnamed.Call
import unnamed.PostEndpoint
import unnamed.RequestBodyParam
import unnamed.ResponseBody

/**
 * Interface to set the correct endpoint for our retrofit.
 */
interface FeedBackApi {
    /**
     * Resolved against Conf.ins.apiUrl, the base URL set in ApiClient. The raw response body is
     * returned unparsed.
     */
    @PostEndpoint("/feedbacks")
    fun postFeedback(@RequestBodyParam model: FeedbackModel): Call<ResponseBody>
}
