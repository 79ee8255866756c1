/*
 * Root object of a share export for Gson to write; any list or meta left null is omitted under
 * Gson's default settings rather than written as null.
 */
package lt.aldeto.libraries.shape_import_android.models.share

import com.google.gson.annotations.SerializedName

class ShareModel {
    @SerializedName("groups")
    var groups: List<ShareableGroupInterface>? = null

    @SerializedName("measures")
    var measures: List<ShareableMeasureInterface>? = null

    @SerializedName("meta")
    var meta: ShareMetaModel? = null

    @SerializedName("photos")
    var photos: List<ShareablePictureInterface>? = null
}
