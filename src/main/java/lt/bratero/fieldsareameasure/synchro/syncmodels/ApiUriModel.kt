package lt.bratero.fieldsareameasure.synchro.syncmodels

import com.google.gson.annotations.SerializedName

/**
 * Reply of the pictures server's POST /upload: the uri under which the uploaded picture is read.
 */
class ApiUriModel {
    @SerializedName("uri")
    var uri: String? = null
}
