/*
 * Sends a sync JSON payload to the sync service synchronously and keeps the outcome for the
 * synchronization library to read through the interface methods. execute must run before
 * isSuccess, getStatusCode or getResponse. Any successful reply is reduced to 200 and its body is
 * stored. An error reply keeps the server's code and only logs its body. A socket timeout becomes
 * 504.
 */
package lt.bratero.fieldsareameasure.synchro

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.SocketTimeoutException

import lt.aldeto.libraries.synchronization.api.NetworkRequestExecutorInterface
import lt.bratero.fieldsareameasure.api.api.api_interface.FamSyncService

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class SyncRequestExecutor(val api: FamSyncService) : NetworkRequestExecutorInterface{
    /**
     * Stays 0 until execute runs; after that it holds 200, the server's error code, or 504 on a
     * timeout.
     */
    var status: Int = 0
    private var response: String? = null

    companion object {
        const val BAD_REQUEST = 400
        const val GATEWAY_TIMEOUT = 504
        const val OK = 200
        private val TAG = "SyncRequestExecutor"
    }

    override fun execute(jsonObject: JSONObject) {
        status = send(jsonObject)
    }


    override fun isSuccess(): Boolean {
        return status == OK
    }

    override fun getResponse(): String {
        // Throws a null-pointer error if no successful reply has stored a body yet.
        return response!!
    }

    override fun getStatusCode(): Int {
        return this.status
    }


    fun send(request : JSONObject): Int {
        var responseCode: Int
        try {

            val requestBodyText = request.toString()

            val body = requestBodyText
                .toRequestBody(null)

            val call = api.postSyncData(body)
            val response = call.execute()
            // Any 2xx reply is reported as 200, so a 201 from the server still passes isSuccess.
            responseCode = if (response.isSuccessful) {
                // A successful reply without a body stores an empty string rather than null.
                this.response = response.body()?.string() ?: ""
                OK
            } else {
                responseCode = response.code()
                // The error body is read only for logging; an exception here is recorded, and the
                // server code is still returned.
                try {
                    val responseBody = response.errorBody()
                    if (responseBody != null) {
                        Log.i(TAG, "Failure body: " + responseBody.string())
                    }
                    Log.i(TAG, "FAILURE Response code : $responseCode")
                }catch (exception: Exception){
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    exception.printStackTrace()
                }
                responseCode
            }

        } catch (e: SocketTimeoutException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e(TAG, "GATEWAY TIME_OUT")
            responseCode = GATEWAY_TIMEOUT
        }


        return responseCode
    }
}
