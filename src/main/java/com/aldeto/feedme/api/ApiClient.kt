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

import unnamed.Call
import unnamed.Callback
import unnamed.JsonConfig
import unnamed.JsonConfigBuilder
import unnamed.JsonConverterFactory
import unnamed.Response
import unnamed.ResponseBody
import unnamed.Retrofit
import unnamed.RetrofitBuilder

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
        val retrofitBuilder = RetrofitBuilder(11.toByte())
        retrofitBuilder.baseUrl(Conf.ins.apiUrl)
        val jsonConfigBuilder = JsonConfigBuilder()
        jsonConfigBuilder.factories = ArrayList()
        val jsonConfig = JsonConfig(jsonConfigBuilder)
        val converterFactory = JsonConverterFactory(jsonConfig, 1.toByte())
        (retrofitBuilder.converterFactories as ArrayList<Any>).add(converterFactory)
        retrofit = retrofitBuilder.build()

        // One FeedBackApi proxy per ApiClient, reused for every post.
        reviewApi = retrofit.create(FeedBackApi::class.java)

    }

    /**
     * Both callbacks are null, so the outcome shows only in the log or printed stack trace.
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
        // A missing feedback entry is sent as an empty message instead of failing.
        val feedback = bundle.getString(FeedMe.BUNDLE_FEEDBACK) ?: ""
        val q = Conf.ins.question
        // Email, device_id and one_signal_id are sent empty. Only the device details and
        // appVersion are filled in.
        val model = FeedbackModel(
            packageName,
            q,
            feedback,
            user = UserModel(
                "",
                "",
                DeviceInfoUtils.deviceLanguage,
                DeviceInfoUtils.deviceCountry,
                DeviceInfoUtils.deviceManufacturer,
                DeviceInfoUtils.deviceModel,
                DeviceInfoUtils.deviceOS,
                appVersion,
                ""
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
        // enqueue sends asynchronously, so res or err fire after this method has returned.
        val call = reviewApi.postFeedback(model = model)
        call.enqueue(object: Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                // err gets the throwable's text, not the throwable. If t is null, this is the
                // string "null".
                err?.invoke(t.toString())
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Logs the status code, or "null" when there is no response.
                Log.d(TAG, response?.let { it.rawResponse.code }.toString())
                // An unsuccessful status passes the error body, read as a string, to err.
                if(response!!.rawResponse.isSuccessful){
                    res?.invoke(response.body!!)
                }else{
                    err?.invoke(response.errorBody!!.string())
                }

            }
        })
    }
}
