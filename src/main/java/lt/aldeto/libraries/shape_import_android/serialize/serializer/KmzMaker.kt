/*
 * Writes geometry lists as a zip archive with one KML entry per map key, and the wrapped KmlMaker
 * produces the KML text. Every public entry point ends in zip(Map, OutputStream). The single-list
 * serializer methods wrap their list in a one-key map, and the File overloads open a
 * FileOutputStream first. During zipping, each entry gets its own KmlMaker progress listener, so
 * this object's listener sees a running count across all entries.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

class KmzMaker<LatLngType>(
    var kmlMaker: KmlMaker<LatLngType>) : SerializerInterface<LatLngType,String> {

    var progressListener : ProgressListener? = null


    @Throws(IOException::class)
    fun zip(models : Map<String, List<BaseGeometryInterface<LatLngType>>>,outputStream: OutputStream){
        // total is the number of geometries across all lists; for example, lists of 3 and 5 give
        // 8.
        var total = 0L
        for((_, list) in models){
            total += list.size
        }

        // Counts the geometries in entries already written, and the per-entry listener adds it as
        // an offset: during the second entry above it reports 3 + pr out of 8.
        var progress = 0

        ZipOutputStream(BufferedOutputStream(outputStream)).use {stream ->
            models.keys.forEach x@ { key ->
                val models = models[key]

                // A null lookup skips the key, so no entry is written and its count is not added
                // to progress.
                models?: return@x

                // each key becomes one .kml entry, a trailing .kmz is replaced
                var name: String
                val mark = key.indexOf(".kmz", ignoreCase = true)
                // mark > 0 cuts at the first ".kmz" in any letter case, so "roads.KMZ" becomes
                // "roads.kml". A key that starts with ".kmz" keeps it and gets ".kml" appended.
                if (mark > 0) {
                    name = key.substring(0, mark)
                    name += ".kml"
                } else {
                    name = key
                    name += ".kml"
                }
                // reports progress over all entries, not only the current one
                kmlMaker.progressListener = ProgressListener { pr, maxPr ->
                    this.progressListener?.progress(progress + pr, total)
                }
                val kmStream = ZipEntry(name)
                stream.putNextEntry(kmStream)
                kmlMaker.generateKml(OutputStreamWriter(stream), models)
                stream.closeEntry()

                progress += models.size
            }
        }
    }

    @Throws(IOException::class)
    override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: String?): String {
        ByteArrayOutputStream().use {
            val map = LinkedHashMap<String, List<BaseGeometryInterface<LatLngType>>>()
            map[additionalData!!] = models
            zip(map,it)
            // ISO-8859-1 maps each byte to one char, so encoding the string back with the same
            // charset returns the exact zip bytes.
            return String(it.toByteArray(), Charsets.ISO_8859_1)
        }
    }

    @Throws(IOException::class)
    override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData : String?){
        val map = LinkedHashMap<String, List<BaseGeometryInterface<LatLngType>>>()
        map[additionalData!!] = models
        zip(map,outputStream)
    }

    @Throws(IOException::class)
    fun zip(models : Map<String, List<BaseGeometryInterface<LatLngType>>>,file : File){
        // The ZipOutputStream's use block in zip closes this FileOutputStream when writing ends.
        val fileStream= FileOutputStream(file)
        zip(models,fileStream)
    }

    override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData : String?) {
        val map = LinkedHashMap<String, List<BaseGeometryInterface<LatLngType>>>()
        // The target file's own name becomes the entry key, so "out.kmz" holds an entry "out.kml".
        map[file.name] = models
        zip(map,FileOutputStream(file))
    }

}
