/*
 * Retrofit endpoint that posts a multipart part named upload, with the file name upload.zip, to
 * /convert.
 */
package lt.bratero.fieldsareameasure.measurement_import

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImportApi {

    @Multipart
    @POST("/convert")
    fun uploadShapeFile(@Part("upload\"; filename=\"upload.zip") file: RequestBody): Call<ResponseBody>

}
