package lt.aldeto.libraries.shape_import_android.api

import lt.aldeto.libraries.shape_import_android.api.response.ShareLink
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Api for sharing file
 */
interface ShareApi {
    /**
     * Upload file for share
     */
    @POST("/upload")
    @Headers("content-type: application/json")
    fun postShare(@Body model: RequestBody): Call<ShareLink>

}
