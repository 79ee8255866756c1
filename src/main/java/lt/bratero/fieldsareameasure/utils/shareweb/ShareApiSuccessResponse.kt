/*
 * Gson fills url from the JSON "url" key; it stays null when absent.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

class ShareApiSuccessResponse {
    @SerializedName("url")
    var url: String? = null
}
