/*
 * Turns a list of geometries into plain text in the JOB format, either as a string or onto a file
 * or stream. generateJOB writes the header chosen by JobExtraData. It then hands each geometry to
 * writeGeometry, which gets its rings from getCoordinates and writes each ring as a numbered .POL
 * block through writeCoordinates. Ring numbers start at 1 and run on across all geometries.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import android.util.Log

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Serializable
import java.io.StringWriter
import java.io.Writer
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

/**
 * Serializes data into TopCon (*.JOB) file format.
 *
 *
 * This class can only write Polygon, Line, Circle and TrackGeometry types.
 */
class JOBMaker<LatLngType>(
        var mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>,
        var coordinatesClipper: CoordinatesClipper = CoordinatesClipper()
) : SerializerInterface<LatLngType, JOBMaker.JobExtraData> {

    /**
     * When set, it gets one call per geometry, made before that geometry is written.
     */
    var progressListener: ProgressListener? = null

    /**
     * Keywords written into the output: the three ring kinds and the header tags.
     */
    companion object {
        const val OPEN = "OPEN"
        const val EXC = "EXC"
        const val INC = "INC"
        const val POL = ".POL"
        const val VERSION = ".VERSION"
        const val JOB = ".JOB"
        const val JNM = ".JNM"
        const val LLB = ".LLB"
    }

    enum class JobFormat {
        /**
         * AIR-TRAC format, written with a version 2 header.
         */
        AIR_TRAC,
        /**
         * INTELLI-TRAC format, written with a version 3 header.
         */
        INTELLI_TRAC
    }

    class JobExtraData(
            /**
             * In Topcon JOB case. Job number written into the file header.
             */
            val jobNr: Int,

            /**
             * In Topcon JOB case. Plain content is created different between different Topcon Air-Trac and Intelli-Trac devices.
             */
            val jobFormat: JobFormat
    ) : Serializable


    /**
     * Builds the whole file in memory; if additionalData is null, the !! throws before anything is
     * written.
     */
    override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: JobExtraData?): String {
        val writer = StringWriter()
        generateJOB(writer, models, additionalData!!)
        return writer.toString()
    }

    /**
     * The writer is flushed but not closed, so the caller still owns it. With no models, only the
     * header and one newline are written.
     */
    fun generateJOB(writer: Writer, models: List<BaseGeometryInterface<LatLngType>>, additionalData: JobExtraData) {
        writeFormat(writer, additionalData)
        writer.write("\n")
        var lastIndex = 1
        for (i in models.indices) {
            // The first value is the index of the geometry about to be written, so three models
            // give (0,3), (1,3) and (2,3), and no call reports completion.
            progressListener?.progress(i.toLong(), models.size.toLong())

            val model = models[i]
            lastIndex = writeGeometry(writer, model, lastIndex)
        }
        writer.flush()
    }

    /**
     * Polygons and circles give their own ring lists, a line becomes a single ring, and each track
     * becomes one ring of its track points. Any other type, points included, throws
     * IllegalStateException.
     */
    fun getCoordinates(geometry: BaseGeometryInterface<LatLngType>): List<List<LatLngType>> {
        return when (geometry) {
            is PolygonGeometry -> geometry.polygonGeometryCoordinates
            is LineGeometry -> listOf(geometry.lineGeometryCoordinates)
            is CircleGeometry -> geometry.polygonGeometryCoordinates
            is TrackGeometry -> geometry.geometryTrackPoints.transform { points -> points.transform { it.trackPoint } }
            else -> error("Unsupported geometry type: ${geometry.javaClass.name}")
        }
    }

    /**
     * Maps every element of the list into a new list.
     */
    fun <T, R> List<T>.transform(transform: (T) -> R): List<R> {
        val list = ArrayList<R>()
        for (item in this) {
            list.add(transform(item))
        }
        return list
    }

    /**
     * Rings with fewer than two points are skipped with a warning and write nothing.
     */
    fun writeCoordinates(writer: Writer, coordinates: List<LatLngType>, outterBounds: Boolean, index: Int) {
        if (coordinates.size < 2) { // Must have at least 2 values to make a border
            Log.w("JOBMaker", "Coordinates list must have at least 2 elements")
            return
        }
        // Ends that differ give OPEN; equal ends give INC for an outer ring and EXC for an inner
        // one, compared with the coordinate type's equals. For example, a closed first ring of a
        // polygon is INC, a closed hole is EXC, and an unclosed line is OPEN.
        val result = if (coordinates.first() != coordinates.last()) OPEN else if (outterBounds) INC else EXC
        if (result == EXC) {
            writer.write("$POL $index \n$index")
        } else {
            writer.write("$POL $index\n")
        }
        writer.write("\t$result\n")
        // Each point is converted by the adapter and written as latitude then longitude on its own
        // tab-indented line.
        for (coordinatesItem in coordinates) {
            val ult = mCoordinateObjectAdapter.convertCoordinate(coordinatesItem)
            val latitude = ult.latitude
            val longitude = ult.longitude
            writer.write("\t$latitude $longitude\n")
        }
    }

    /**
     * Writes the header lines for the chosen format, using jobNr as the job number.
     */
    @Throws(IOException::class)
    fun writeFormat(writer: Writer, additionalData: JobExtraData) {
        val index = additionalData.jobNr
        when (additionalData.jobFormat) {
            JobFormat.AIR_TRAC -> {
                writer.write(JOB + " " + index + "\n")
                writer.write("$VERSION 2\n")
            }
            JobFormat.INTELLI_TRAC -> {
                writer.write(JOB + " " + index + " " + "\n" + index)
                writer.write(VERSION + " 3\n")
                writer.write(JNM + " " + index + "\n")
                writer.write(LLB + " " + index + "\n")
            }
        }
    }

    /**
     * Returns the next free ring number. For a polygon with one hole, starting at 1, the outer
     * ring becomes .POL 1 INC, the hole becomes .POL 2 EXC, and 3 is returned.
     */
    fun writeGeometry(writer: Writer, geometry: BaseGeometryInterface<LatLngType>, lastIndex: Int): Int {
        if (geometry !is PointGeometry) {
            var idx = lastIndex
            val outterBoundsCoordinates = getCoordinates(geometry)
            for (i in outterBoundsCoordinates.indices) {
                val coordinates = outterBoundsCoordinates[i]
                // Only the first ring counts as outer; later rings are treated as holes.
                val outterBounds = i == 0
                writeCoordinates(writer, coordinates, outterBounds, idx)
                // The number advances even when writeCoordinates skips a ring that is too short.
                idx += 1
            }
            return idx
        }
        // A point adds no block and leaves the ring number unchanged.
        Log.w("JOBMaker", "PointGeometry is not supported by *.JOB serializer.")
        return lastIndex
    }

    /**
     * use closes the FileWriter when writing ends or fails.
     */
    override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: JobExtraData?) {
        FileWriter(file).use { writer ->
            generateJOB(writer, models, additionalData!!)
        }
    }

    /**
     * The writer is flushed by generateJOB but never closed, so the stream stays open for the
     * caller.
     */
    override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: JobExtraData?) {
        val writer = OutputStreamWriter(outputStream)
        generateJOB(writer, models, additionalData!!)
    }

}
