/*
 * Gson reads the JSON "url" key into url, which stays null if missing.
 */
package lt.aldeto.libraries.shape_import_android.api.response

import com.google.gson.annotations.SerializedName

internal class ShareApiSuccessResponse {
    @SerializedName("url")
    var url: String? = null
}
