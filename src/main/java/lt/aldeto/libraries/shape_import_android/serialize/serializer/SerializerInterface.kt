/*
 * Contract for serializers that write a geometry list to a stream or a file or return it as a
 * string. EXTRA is a format-specific extra argument, such as an entry name or a pair of pictures
 * and meta data.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import java.io.File
import java.io.IOException
import java.io.OutputStream

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface

interface SerializerInterface<LatLngType, EXTRA> {

    @Throws(IOException::class)
    fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: EXTRA? = null)

    fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: EXTRA? = null)

    @Throws(IOException::class)
    fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: EXTRA? = null): String?
}
