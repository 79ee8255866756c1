package lt.bratero.fieldsareameasure.api.api.api_interface

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WmsApi {
    /**
     * Downloads the GetCapabilities document at the full [url] of a WMS service.
     */
    @Streaming
    @GET
    suspend fun getWMSCapabilities(@Url url: String): Response<ResponseBody>
}
