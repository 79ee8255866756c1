/*
 * A Retrofit download call for any URL passed at call time. @Streaming lets the body be read as a
 * stream instead of being held in memory.
 */
package lt.bratero.fieldsareameasure.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadFile {
    @GET
    @Streaming
    fun downloadFile(@Url path: String?): Call<ResponseBody?>?
}
