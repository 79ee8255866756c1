/*
 * Writes each geometry as rows of a one-sheet XML Spreadsheet, built as text by generateXLS, which
 * all three output methods share. A CoordinateRenderer formats the longitude and latitude cells,
 * and defaultRenderer stands in when none is given. coordinateRings turns each geometry type into
 * lists of points. writeRow types each cell as Number or String and escapes it.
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
 * Writes the geometries as an Excel workbook (XML Spreadsheet 2003) with the rows CSVMaker writes:
 * per geometry its name, a "Nr, Longitude, Latitude" header and one row per point, the first point
 * of each hole marked "Hole n".
 */
class XLSMaker<LatLngType>(
    private val mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>
) : SerializerInterface<LatLngType, CoordinateRenderer<LatLngType>> {

    /** progress listener */
    var progressListener: ProgressListener? = null

    /**
     * Decimal degrees with a dot, as CSVMaker writes them when no renderer is given.
     */
    private val defaultRenderer = object : CoordinateRenderer<LatLngType> {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, and %.8f
        // gives eight decimals, so 25.279651 becomes "25.27965100".
        override fun renderCoordinateLon(coordinate: LatLngType): String =
            "%.8f".format(Locale.US, mCoordinateObjectAdapter.convertCoordinate(coordinate).longitude)

        override fun renderCoordinateLat(coordinate: LatLngType): String =
            "%.8f".format(Locale.US, mCoordinateObjectAdapter.convertCoordinate(coordinate).latitude)

        // generateXLS never asks for altitude.
        override fun renderCoordinateAlt(coordinate: LatLngType): String = ""
    }

    /**
     * additionalData is the coordinate renderer, and when it is null defaultRenderer is used.
     */
    override fun createString(
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ): String {
        val writer = StringWriter()
        generateXLS(writer, models, additionalData ?: defaultRenderer)
        return writer.toString()
    }

    override fun streamToFile(
        file: File,
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ) {
        // use closes the file even when writing throws.
        FileWriter(file).use {
            generateXLS(it, models, additionalData ?: defaultRenderer)
        }
    }

    /**
     * Flushes but does not close the caller's stream.
     */
    override fun streamToFile(
        outputStream: OutputStream,
        models: List<BaseGeometryInterface<LatLngType>>,
        additionalData: CoordinateRenderer<LatLngType>?
    ) {
        // The writer is UTF-8 to match the XML declaration and is left open; generateXLS flushes
        // it, so nothing stays in its buffer.
        generateXLS(OutputStreamWriter(outputStream, Charsets.UTF_8), models, additionalData ?: defaultRenderer)
    }

    fun generateXLS(
        writer: Writer,
        models: List<BaseGeometryInterface<LatLngType>>,
        coordinateRenderer: CoordinateRenderer<LatLngType>
    ) {
        // The mso-application instruction lets Excel open the file as a spreadsheet.
        writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
        writer.write("<?mso-application progid=\"Excel.Sheet\"?>\n")
        writer.write("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" ")
        writer.write("xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
        writer.write("<Worksheet ss:Name=\"Measures\">\n<Table>\n")
        val total = models.size.toLong()
        // Progress is the count already written, so three geometries report 0, 1 and 2 out of 3.
        // An empty list writes an empty table and reports nothing.
        models.forEachIndexed { index, geometry ->
            progressListener?.progress(index.toLong(), total)
            // An empty row separates each geometry from the one before it.
            if (index > 0) writeRow(writer, listOf())
            // An unnamed geometry is labelled by its 1-based position, such as "Geometry 3".
            writeRow(writer, listOf(geometry.geometryName ?: "Geometry ${index + 1}"))
            writeRow(writer, listOf("Nr", "Longitude", "Latitude", ""))
            // Numbers run on across rings, so they count the geometry's points, not each ring's.
            var nr = 1
            coordinateRings(geometry).forEachIndexed { ringIndex, ring ->
                ring.forEachIndexed { pointIndex, coordinate ->
                    val cells = mutableListOf(
                        nr.toString(),
                        coordinateRenderer.renderCoordinateLon(coordinate),
                        coordinateRenderer.renderCoordinateLat(coordinate)
                    )
                    // For a polygon with a 4-point outer ring and a 3-point hole, row 5 reads 5,
                    // lon, lat, "Hole 1". Track segments get no marker.
                    if (ringIndex > 0 && pointIndex == 0 && geometry !is TrackGeometry<*>) cells.add("Hole $ringIndex")
                    writeRow(writer, cells)
                    nr++
                }
            }
        }
        // Closes the tags opened at the top and flushes the writer.
        writer.write("</Table>\n</Worksheet>\n</Workbook>\n")
        writer.flush()
    }

    /**
     * The points of a geometry, ring by ring (a line, point or track segment is one ring).
     */
    private fun coordinateRings(geometry: BaseGeometryInterface<LatLngType>): List<List<LatLngType>> =
        when (geometry) {
            is PolygonGeometry -> geometry.polygonGeometryCoordinates
            is CircleGeometry -> geometry.polygonGeometryCoordinates
            is LineGeometry -> listOf(geometry.lineGeometryCoordinates)
            is PointGeometry -> listOf(listOf(geometry.pointGeometryCoordinates))
            is TrackGeometry -> geometry.geometryTrackPoints.map { track -> track.map { it.trackPoint } }
            else -> error("Unsupported geometry type: ${geometry::class.java.name}")
        }

    private fun writeRow(writer: Writer, cells: List<String>) {
        writer.write("<Row>")
        for (cell in cells) {
            // Cells that parse as a double, such as point numbers and default coordinates, become
            // Number, while names and headers stay String.
            val numeric = cell.toDoubleOrNull() != null
            writer.write("<Cell><Data ss:Type=\"${if (numeric) "Number" else "String"}\">${escape(cell)}</Data></Cell>")
        }
        writer.write("</Row>\n")
    }

    /**
     * & is replaced first, so the & of entities added afterwards is not escaped twice.
     */
    private fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
