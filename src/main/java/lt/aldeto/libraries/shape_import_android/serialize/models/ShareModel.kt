/*
 * Gson container for a shared export holding geometry measures, photos, groups and metadata. Every
 * property starts as null, and the serialized keys are set by SerializedName.
 */
package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import com.google.gson.annotations.SerializedName

class ShareModel<T> {
    /**
     * The out projection lets a list of any geometry subtype be assigned here.
     */
    @SerializedName("measures")
    var measures: MutableList<out BaseGeometryInterface<T>>? = null

    @SerializedName("photos")
    var photos: MutableList<ShareablePictureInterface<T>>? = null

    @SerializedName("groups")
    var groups: MutableList<BaseGeometryGroupInterface>? = null

    @SerializedName("meta")
    var meta: ShareMetaModel? = null
}
