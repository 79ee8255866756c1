/*
 * Gson type adapter factory that serializes geometries, geometry groups and shareable pictures to
 * JSON. `create` matches the requested raw type against the three interfaces in a fixed order and
 * hands back the matching adapter, or null so Gson falls back to its own handling. The geometry
 * adapter is supplied by the caller. The group and picture adapters are write-only: their `read`
 * returns null. The picture adapter calls `getStringType` on the picture's measured geometry, so
 * that geometry's subtype must be one `getStringType` handles.
 */
package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryGroupInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ShareTypeAdapterFactory<LatLngType>(
    var mGeometryTypeAdapter: GeometryTypeAdapter<LatLngType>
) : TypeAdapterFactory {
    /**
     * Writes the picture's id, a category string for its measured geometry, that geometry's id,
     * the URI and the description. Reading yields null instead of a picture.
     */
    var mSharePictureInterface = object : TypeAdapter<ShareablePictureInterface<LatLngType>>() {
        override fun write(out: JsonWriter, value: ShareablePictureInterface<LatLngType>) {
            out.beginObject()
            out.name("id")
            out.value(value.shareableGetId())
            out.name("measureType")
            out.value(getStringType(value.shareableMeasure()))
            out.name("measureId")
            out.value(value.shareableMeasure().geometryId)
            out.name("uri")
            out.value(value.shareableGetUri())
            out.name("description")
            out.value(value.shareableGetDescription())
            out.endObject()
        }

        override fun read(inJson: JsonReader): ShareablePictureInterface<LatLngType>? = null
    }
    var mShareableGroupInterface = object : TypeAdapter<BaseGeometryGroupInterface>() {
        override fun write(out: JsonWriter, value: BaseGeometryGroupInterface) {
            out.beginObject()
            out.name("id")
            out.value(value.geometryGroupId)
            out.name("color")
            // Masking keeps only the low 24 RGB bits and drops alpha, and a null color becomes
            // white. For example 0xFF336699 and 0xFFFFFF gives 0x336699, written as "#336699".
            out.value(
                String.format(
                    "#%06X",
                    0xFFFFFF and (value.geometryGroupColor ?: 0xFFFFFF)
                )
            )
            out.name("name")
            out.value(value.geometryGroupName)
            out.endObject()
        }

        override fun read(inJson: JsonReader): BaseGeometryGroupInterface? = null
    }

    /**
     * The checks run in order, so a class implementing several of these interfaces gets the first
     * match: geometry, then group, then picture.
     */
    override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? =
        type.rawType.run {
            when {
                BaseGeometryInterface::class.java.isAssignableFrom(this) -> mGeometryTypeAdapter as TypeAdapter<T>
                BaseGeometryGroupInterface::class.java.isAssignableFrom(this) -> mShareableGroupInterface as TypeAdapter<T>
                ShareablePictureInterface::class.java.isAssignableFrom(this) -> mSharePictureInterface as TypeAdapter<T>
                else -> null
            }
        }

    /**
     * Maps a geometry subtype to its sharing category, where polygons and circles share "fields".
     * Any other subtype throws NoWhenBranchMatchedException, which escapes from the picture
     * adapter's write.
     */
    fun getStringType(type: BaseGeometryInterface<LatLngType>): String =
        when (type) {
            is LineGeometry -> "distance"
            is PolygonGeometry -> "fields"
            is CircleGeometry -> "fields"
            is PointGeometry -> "poi"
            else -> throw NoWhenBranchMatchedException()
        }

}
