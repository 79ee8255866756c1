package lt.aldeto.libraries.shape_import_android.api.response

import com.google.gson.annotations.SerializedName

/**
 * The share server's answer to an upload: the address where the shared measures can be opened.
 */
class ShareLink(
    @SerializedName("url")
    val url: String
)
