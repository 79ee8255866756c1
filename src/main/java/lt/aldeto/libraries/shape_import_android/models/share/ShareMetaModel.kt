/*
 * Gson-mapped metadata block of a share export: format version, platform, app version, and the
 * area and distance unit lists, under these keys.
 */
package lt.aldeto.libraries.shape_import_android.models.share

import com.google.gson.annotations.SerializedName

class ShareMetaModel(
        @SerializedName("version") var version: Int,
        @SerializedName("platform") var platform: String, //os
        @SerializedName("appVersion") var appVersion: String,
        @SerializedName("areaUnits") var areaUnits: List<String>,
        @SerializedName("distanceUnits") var distanceUnits: List<String>
)
