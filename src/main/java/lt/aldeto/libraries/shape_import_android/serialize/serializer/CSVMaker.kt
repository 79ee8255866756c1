/*
 * Writes geometries as CSV, one block per geometry: a name line, a header, then numbered
 * longitude/latitude rows. Every public entry point resolves a coordinate renderer first, then
 * delegates to `generateCSV`, which walks the models and dispatches on the geometry subtype to the
 * row writers. When no renderer is passed, coordinates are formatted through the constructor's
 * adapter; if there is no adapter either, an IllegalStateException is thrown before anything is
 * written. The optional `progressListener` is notified once per geometry.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import java.io.File
import java.io.FileWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.io.Writer
import java.util.Locale

import lt.aldeto.libraries.shape_import_android.adapters.CoordinateRenderer
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

/**
 * CSV Object
 *
 * The CSV Object Class is used to create a csv representation of the geometries.
 *
 */
class CSVMaker<LatLngType>(
    private val mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>? = null
) : SerializerInterface<LatLngType, CoordinateRenderer<LatLngType>> {

    /**
     * Longitude and latitude get 8 decimals with Locale.US, so the decimal mark is always a dot
     * and never clashes with the comma delimiter. For example 25.2797 becomes "25.27970000".
     * Altitude renders as an empty string.
     */
    private fun defaultDdRenderer(): CoordinateRenderer<LatLngType> = when (mCoordinateObjectAdapter) {
        null -> error("CoordinateRenderer is required when CSVMaker is created without CoordinatesAdapter")
        else -> object : CoordinateRenderer<LatLngType> {
            override fun renderCoordinateLon(coordinate: LatLngType): String =
                mCoordinateObjectAdapter.convertCoordinate(coordinate).longitude.let { "%.8f".format(
                    Locale.US,
                    it
                ) }


            override fun renderCoordinateLat(coordinate: LatLngType): String =
                mCoordinateObjectAdapter.convertCoordinate(coordinate).latitude.let { "%.8f".format(
                    Locale.US,
                    it
                ) }


            override fun renderCoordinateAlt(coordinate: LatLngType): String = ""
        }
    }

    /**
     * Uses the given renderer, or the default decimal degrees renderer when none is given
     */
    private fun resolveRenderer(additionalData: CoordinateRenderer<LatLngType>?): CoordinateRenderer<LatLngType> =
        additionalData ?: defaultDdRenderer()

    /** progress listener */
    var progressListener: ProgressListener? = null

    /**
     * escapes string for CSV
     */
    private fun String.escapeCsv(): String =
        when {
            // A value is quoted if it contains a comma, double quote, newline, degree sign or
            // apostrophe, and its inner quotes are doubled. For example, a value of 12°3'4" is
            // written as "12°3'4""".
            contains(",", false) || contains("\"", false) || contains("\n", false) || contains("°", false) || contains("'", false) ->
                this.replace("\"", "\"\"")
                    .run { "\"$this\"" }
            else -> this
        }


    /**
     * Creates the CSV string that could be saved as *.csv file
     */
    override fun createString(
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ): String {
        // Builds the whole CSV in memory, so output size is bounded by available heap.
        val internalRenderer = resolveRenderer(additionalData)

        val stringWriter = StringWriter()
        generateCSV(stringWriter, models, internalRenderer)
        return stringWriter.toString()
    }

    /**
     * Generate CSV into a given writer
     *
     * @param writer Writer to write CSV to
     * @param models List of geometries
     * @param coordinateRenderer Coordinate renderer
     */
    fun generateCSV(
        writer: Writer,
        models: List<BaseGeometryInterface<LatLngType>>,
        coordinateRenderer: CoordinateRenderer<LatLngType>
    ) {
        // Progress is reported before each geometry with a zero-based index, so n models give
        // calls (0, n) through (n-1, n). An empty list produces no calls and no output.
        val countModels = models.size.toLong()
        models.forEachIndexed { index, geometry ->
            progressListener?.progress(index.toLong(), countModels)
            // A blank line separates consecutive blocks, with none before the first block.
            if (index > 0) writer.write("\n")
            // Unnamed geometries get a one-based fallback name that follows their list position.
            writer.write((geometry.geometryName ?: "Geometry ${index + 1}").escapeCsv())
            writer.write("\n")
            // The header's trailing blank fourth column is where hole labels from polygon rows
            // appear.
            writer.write("Nr,Longitude,Latitude, \n")
            writeGeometryCoordinates(writer, geometry, coordinateRenderer)
        }
        writer.flush()
    }

    /**
     * Generate all coordinates from geometry
     */
    private fun writeGeometryCoordinates(
        writer: Writer,
        geometry: BaseGeometryInterface<LatLngType>,
        coordinateRenderer: CoordinateRenderer<LatLngType>
    ) {
        // An unsupported subtype throws IllegalStateException after earlier blocks and this
        // block's header are already written, leaving partial output in the writer.
        when (geometry) {
            is PolygonGeometry -> {
                writePolygonCoordinates(writer, geometry.polygonGeometryCoordinates, coordinateRenderer)
            }

            is CircleGeometry -> {
                writePolygonCoordinates(writer, geometry.polygonGeometryCoordinates, coordinateRenderer)
            }

            is LineGeometry -> {
                writeCoordinatesList(writer, geometry.lineGeometryCoordinates, coordinateRenderer)
            }

            is PointGeometry -> {
                writeCoordinateRow(writer, geometry.pointGeometryCoordinates, coordinateRenderer, 1)
            }

            is TrackGeometry -> {
                // Numbering runs on across all track segments instead of restarting for each
                // segment.
                var nr = 1
                geometry.geometryTrackPoints.forEach { track ->
                    track.forEach { point ->
                        writeCoordinateRow(writer, point.trackPoint, coordinateRenderer, nr)
                        nr++
                    }
                }
            }

            else -> error("Unsupported geometry type: ${geometry::class.java.name}")
        }
    }

    /**
     * Generate coordinates for polygon geometry (multiple rings)
     */
    private fun writePolygonCoordinates(
        writer: Writer,
        polygonCoordinates: List<List<LatLngType>>,
        coordinateRenderer: CoordinateRenderer<LatLngType>
    ) {
        // Row numbers continue across the outer ring and its holes. The first point of each hole
        // gets a "Hole n" label: with a 4-point outer ring, rows 1–4 are the outer ring and row 5
        // is labelled "Hole 1".
        var nr = 1
        polygonCoordinates.forEachIndexed { holeIndex, holeList ->
            holeList.forEachIndexed { coordIndex, coordinate ->
                val holeTitle = if (holeIndex > 0 && coordIndex == 0) "Hole $holeIndex" else ""
                writeCoordinateRow(writer, coordinate, coordinateRenderer, nr, holeTitle)
                nr++
            }
        }
    }

    /**
     * Generate coordinates for list geometry (Line)
     */
    private fun writeCoordinatesList(
        writer: Writer,
        coordinates: List<LatLngType>,
        coordinateRenderer: CoordinateRenderer<LatLngType>
    ) {
        // Line rows are numbered from 1 in list order.
        coordinates.forEachIndexed { index, coordinate ->
            writeCoordinateRow(writer, coordinate, coordinateRenderer, index + 1)
        }
    }

    /**
     * Generate single coordinate row
     */
    private fun writeCoordinateRow(
        writer: Writer,
        coordinate: LatLngType,
        coordinateRenderer: CoordinateRenderer<LatLngType>,
        numberIndex: Int,
        holeTitle: String = ""
    ) {
        // Renderer output is escaped, so a custom renderer that emits commas or degree notation
        // still yields one field per value.
        val longitude = coordinateRenderer.renderCoordinateLon(coordinate).escapeCsv()
        val latitude = coordinateRenderer.renderCoordinateLat(coordinate).escapeCsv()

        writer.write("$numberIndex,$longitude,$latitude")

        // Rows without a hole label have three columns.
        if (holeTitle.isNotEmpty())
            writer.write(",${holeTitle.escapeCsv()}")

        writer.write("\n")
    }

    /**
     * Writes the CSV into the given file
     */
    override fun streamToFile(
        file: File,
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ) {
        val internalRenderer = resolveRenderer(additionalData)

        // `use` closes the FileWriter after `generateCSV` flushes it, even when writing throws.
        FileWriter(file).use {
            generateCSV(it, models, internalRenderer)
        }
    }

    override fun streamToFile(
        outputStream: OutputStream,
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ) {
        val internalRenderer = resolveRenderer(additionalData)

        // The writer is not closed, so the caller keeps ownership of the stream. The flush inside
        // `generateCSV` is what pushes the buffered text into it.
        val writer = OutputStreamWriter(outputStream)
        generateCSV(writer, models, internalRenderer)
    }
}
