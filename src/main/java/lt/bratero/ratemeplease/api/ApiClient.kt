/*
 * Sends user reviews to a rating service through Retrofit with Gson conversion. The Context and
 * Bundle overload gathers locale, build details and the bundle's rating fields into a ReviewModel,
 * then hands it to the model overload, which enqueues the request asynchronously. The res and err
 * callbacks are optional, and the shorter overloads pass null for both.
 */
package lt.bratero.ratemeplease.api

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import java.util.Locale

import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.RateMePls
import lt.bratero.ratemeplease.api.models.ReviewModel
import lt.bratero.ratemeplease.api.models.UserModel
import lt.bratero.ratemeplease.api.services.RatingApi

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    val TAG = "ApiClient"

    /**
     * The base URL is read from Conf once, when the client is constructed.
     */
    private val retrofit = Retrofit.Builder()
            .baseUrl(Conf.ins.apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private val reviewApi = retrofit.create(RatingApi::class.java)

    fun postReview(context: Context, bundle: Bundle, appVersion: String) {
        postReview(context, bundle, appVersion, null, null)
    }

    fun postReview(context: Context, bundle: Bundle, appVersion: String, res: ((ResponseBody) -> Unit)?, err: ((String) -> Unit)?) {
        // From API 24 (N), configuration.locale gave way to a locale list; its first entry is the
        // primary locale.
        val country =
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    context.resources.configuration.locales.get(0).country
                else
                    context.resources.configuration.locale.country

        val user = UserModel(
                bundle.getString(RateMePls.BUNDLE_RATING_EMAIL, ""),
                "", // device id is sent empty
                Locale.getDefault().language,
                country,
                android.os.Build.MANUFACTURER,
                android.os.Build.MODEL,
                android.os.Build.VERSION.CODENAME,
                appVersion
        )

        val model = ReviewModel(
                context.applicationInfo.packageName!!,
                bundle.getString(RateMePls.BUNDLE_RATING_FEEDBACK, ""),
                bundle.getFloat(RateMePls.BUNDLE_RATING_STARS),
                user
        )

        postReview(model, res, err)

    }

    fun postReview(model: ReviewModel) {
        postReview(model, null, null)
    }
    fun postReview(model: ReviewModel, res: ((ResponseBody) -> Unit)?, err: ((String) -> Unit)?) {
        reviewApi.postReview(model).enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                if(err != null) {
                    // err receives the throwable's toString, such as the exception class name
                    // followed by its message.
                    err(t.toString())
                }
                t?.printStackTrace()
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                Log.d(TAG, response?.code().toString())
                // A 2xx response passes its body to res; any other status sends the error body
                // text to err.
                if(response!!.isSuccessful) {
                    if(res != null)
                        res(response.body()!!)
                } else {
                    if(err != null)
                        err(response.errorBody()!!.string())
                }
            }
        })
    }
}
