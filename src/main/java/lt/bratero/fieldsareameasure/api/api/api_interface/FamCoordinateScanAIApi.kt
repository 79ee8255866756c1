package lt.bratero.fieldsareameasure.api.api.api_interface

import lt.bratero.fieldsareameasure.api.api.models.scanner.ScannerResponseModel
import unnamed.Body
import unnamed.POST
import unnamed.RequestBody
import unnamed.Response

interface FamCoordinateScanAIApi {

    /**
     * Posts to the base URL root; the given RequestBody is sent unchanged.
     */
    @POST("/")
    suspend fun scanTheFile(@Body filePart: RequestBody): Response<ScannerResponseModel>

}
