/*
 * Declares a Retrofit multipart POST to /convert that sends a file part and a format part;
 * @Streaming leaves the returned body unbuffered, to be read as a stream.
 */
package lt.aldeto.libraries.shape_import_android.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

interface GeoEntitiesConversionApi {
    @Multipart
    @Streaming
    @POST("/convert")
    fun convertFile(
        @Part file: MultipartBody.Part,
        @Part format: MultipartBody.Part
    ): Call<ResponseBody>
}
