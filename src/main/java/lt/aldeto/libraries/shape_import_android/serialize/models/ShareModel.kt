package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import unnamed.d18

/**
 * Every part is nullable and starts as null. measures is out-projected, so a list of any geometry
 * subtype can be assigned.
 */
class ShareModel<T> {
    @d18("measures")
    var measures: MutableList<out BaseGeometryInterface<T>>? = null

    @d18("photos")
    var photos: MutableList<ShareablePictureInterface<T>>? = null

    @d18("groups")
    var groups: MutableList<BaseGeometryGroupInterface>? = null

    @d18("meta")
    var meta: ShareMetaModel? = null
}
