package lt.bratero.fieldsareameasure.utils.shareweb

import unnamed.Body
import unnamed.Call
import unnamed.Headers
import unnamed.POST

interface ShareApi {

  /**
   * Sends the whole share document as one JSON request body.
   */
  @POST("/upload")
  @Headers("content-type: application/json")
  fun postShare(@Body model: ShareModel): Call<ShareApiSuccessResponse>
}
