/*
 * Base Gson adapter that writes a geometry as a JSON object with id, type, name, description,
 * group id and coordinates. Subclasses supply only writeCoordinates, which is called between the
 * "coordinates" name and endObject.
 */
package lt.aldeto.libraries.shape_import_android.serialize.models

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

abstract class BaseGeometryTypeAdapter<LatLngType, T : BaseGeometryInterface<LatLngType>> : TypeAdapter<T>() {

    /**
     * The keys are written in a fixed order, and writeCoordinates must emit exactly one value, or
     * further sibling entries, before endObject closes the object.
     */
    override fun write(out: JsonWriter, value: T) {

        out.apply {
            beginObject()
            name("id")
            out.value(value.geometryId)
            name("type")
            out.value(getStringType(value))
            name("name")
            out.value(value.geometryName)
            name("description")
            out.value(value.geometryDescription)
            name("group")
            // apply returns the non-null group, so run executes only when geometryGroup is null
            // and puts nullValue() in place of an id.
            value.geometryGroup?.apply {
                out.value(geometryGroupId)
            } ?: run {
                nullValue()
            }

            name("coordinates")
            writeCoordinates(this, value)

            endObject()
        }
    }

    /**
     * Deserialization is not supported, and reading always yields null.
     */
    override fun read(inJson: JsonReader): T? {
        return null
    }

    /**
     * The order of the branches matters only for classes that match several of them; polygons and
     * circles share "fields", and any other type gets null, which Gson writes as a JSON null.
     */
    fun getStringType(type: BaseGeometryInterface<LatLngType>): String? {
        return when (type) {
            is LineGeometry<*> -> "distance"
            is PolygonGeometry<*> -> "fields"
            is CircleGeometry<*> -> "fields"
            is PointGeometry<*> -> "poi"
            else -> {
                Log.w("BaseGeometryTypeAdapter", "Unsupported geometry type: ${type.javaClass.name}")
                null
            }
        }
    }

    /**
     * Called with the writer positioned right after the "coordinates" name.
     */
    abstract fun writeCoordinates(out: JsonWriter, value: T)
}
