/*
 * Metadata block of the shared JSON; the Kotlin names area and length are serialized under
 * areaUnits and distanceUnits through SerializedName.
 */
package lt.bratero.fieldsareameasure.utils.shareweb

import com.google.gson.annotations.SerializedName

class ShareMetaModel(

    @SerializedName("version")
    var version: Int,

    @SerializedName("platform")
    var platform: String,

    @SerializedName("appVersion")
    var appVersion: String,

    @SerializedName("areaUnits")
    var area: List<String>,

    @SerializedName("distanceUnits")
    var length: List<String>,
)
