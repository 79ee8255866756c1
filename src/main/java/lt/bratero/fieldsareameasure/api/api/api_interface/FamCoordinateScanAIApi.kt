/*
 * Retrofit service that POSTs a prebuilt request body to the root path and returns the scanner
 * result wrapped in a Response.
 */
package lt.bratero.fieldsareameasure.api.api.api_interface

import lt.bratero.fieldsareameasure.api.api.models.scanner.ScannerResponseModel
import retrofit2.http.Body
import retrofit2.http.POST
import okhttp3.RequestBody
import retrofit2.Response

interface FamCoordinateScanAIApi {

    @POST("/")
    suspend fun scanTheFile(@Body filePart: RequestBody): Response<ScannerResponseModel>

}
