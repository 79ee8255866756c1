/*
 * Sends user feedback to the API server through Retrofit with a Gson converter. The overloads feed
 * into one another. The Context/Bundle form builds a FeedbackModel from the bundle text, the
 * configured question and device details, then passes it to the model form. That form enqueues the
 * POST and reports the outcome through optional callbacks. The base URL is read from Conf once,
 * when the client is built.
 */
package com.aldeto.feedme.api

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.aldeto.feedme.Conf
import com.aldeto.feedme.FeedMe
import com.aldeto.feedme.api.models.FeedbackModel
import com.aldeto.feedme.api.models.UserModel
import com.aldeto.feedme.api.services.FeedBackApi
import com.aldeto.feedme.utils.DeviceInfoUtils

import com.google.gson.GsonBuilder

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class to handle comunications between app and api server.
 * Data sent over internet will be managed through this single point.
 */
class ApiClient {
    val TAG = "ApiClient"

    private val retrofit: Retrofit
    private val reviewApi: FeedBackApi

    /**
     * Init class with the api url from Conf and a json converter.
     */
    init {
        val retrofitBuilder = Retrofit.Builder()
        // The base URL is fixed at construction, so a later change to Conf.ins.apiUrl does not
        // affect a client that already exists.
        retrofitBuilder.baseUrl(Conf.ins.apiUrl)
        val jsonConfigBuilder = GsonBuilder()
        val jsonConfig = jsonConfigBuilder.create()
        val converterFactory = GsonConverterFactory.create(jsonConfig)
        retrofitBuilder.addConverterFactory(converterFactory)
        retrofit = retrofitBuilder.build()

        reviewApi = retrofit.create(FeedBackApi::class.java)

    }

    /**
     * This variant reports no result back to the caller.
     */
    fun postFeedBack(context: Context, bundle: Bundle, appVersion: String){
        postFeedBack(context, bundle, appVersion, null, null)
    }

    fun postFeedBack(
        context: Context,
        bundle: Bundle,
        appVersion: String,
        res: ((it: Any) -> Unit)?,
        err: ((it: Any) -> Unit)?
    ){
        val packageName = context.applicationInfo.packageName
        // A bundle without a feedback entry is sent with an empty message instead of failing.
        val feedback = bundle.getString(FeedMe.BUNDLE_FEEDBACK) ?: ""
        val q = Conf.ins.question
        // Email and device_id are sent empty; one_signal_id is the id given to setOneSignalId.
        val model = FeedbackModel(
            packageName,
            q,
            feedback,
            user = UserModel(
                "",
                "",
                DeviceInfoUtils.getDeviceLanguage(),
                DeviceInfoUtils.getDeviceCountry(),
                DeviceInfoUtils.getDeviceManufacturer(),
                DeviceInfoUtils.getDeviceModel(),
                DeviceInfoUtils.getDeviceOS(),
                appVersion,
                FeedMe.getInstance().oneSignalUserId
            ));
        postFeedBack(model, res, err)
    }

    /**
     * call for sending a feedback message into api server.
     */
    fun postFeedBack(model: FeedbackModel){
        postFeedBack(model, null, null)
    }

    fun postFeedBack(
        model: FeedbackModel,
        res: ((it: Any) -> Unit)?,
        err: ((it: Any) -> Unit)?
    ){
        val call = reviewApi.postFeedback(model = model)
        call.enqueue(object: Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // The error callback gets the throwable's text; with a null throwable this is the
                // string "null".
                err?.invoke(t.toString())
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Logs the HTTP status code, or null when no response object is passed.
                Log.d(TAG, response?.let { it.code() }.toString())
                // A non-2xx status goes to the error callback with the raw error body text, while
                // a success passes the body object itself.
                if(response!!.isSuccessful){
                    res?.invoke(response.body()!!)
                }else{
                    err?.invoke(response.errorBody()!!.string())
                }

            }
        })
    }
}
