package lt.aldeto.libraries.shape_import_android.serialize.models

import com.google.gson.annotations.SerializedName

/**
 * The key strings given in SerializedName match the property names.
 */
class ShareMetaModel(

    @SerializedName("version")
    var version: Int,

    @SerializedName("platform")
    var platform: String,

    @SerializedName("appVersion")
    var appVersion: String,

    @SerializedName("areaUnits")
    var areaUnits: MutableList<String>,

    @SerializedName("distanceUnits")
    var distanceUnits: MutableList<String>

)
