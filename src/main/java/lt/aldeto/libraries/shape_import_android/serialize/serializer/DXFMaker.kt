package lt.aldeto.libraries.shape_import_android.serialize.serializer

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.io.Writer
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

/**
 * DXFMaker class responsible for serializing Geometry models to DXF (Drawing Exchange Format).
 *
 * This implementation:
 * - Serializes points, lines, polygons, track geometry (held on TrackGeometry.getGeometryTrackPoints()) and circle geometry models (as their polygon rings)
 * - Exports coordinates in UTM projection
 * - Consists of HEADER, TABLES, BLOCKS, and ENTITIES sections
 */
class DXFMaker<LatLngType>(var mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>) :
    SerializerInterface<LatLngType, DXFMaker.DxfExtraData> {

    /**
     * Used with id 1 when the caller passes null extra data.
     */
    data class DxfExtraData(val geometryId: Long = 1L)

    var progressListener: ProgressListener? = null

    // Hemisphere of the shared planar frame of the file being generated, taken from the centroid.
    private var frameSouthern: Boolean = false

    /**
     * Serialize a list of BaseGeometryInterface objects to DXF format
     *
     * @param writer The Writer to output the DXF content to
     * @param models List of geometry models to serialize
     * @param extraData Extra data containing geometryId
     */
    @Throws(IOException::class)
    private fun generateDXF(writer: Writer, models: List<BaseGeometryInterface<LatLngType>>, extraData: DxfExtraData) {
        // The total is the number of models, not the number of coordinates.
        val total = models.size.toLong()

        // Calculate centroid and determine UTM zone
        val allUtmCoords = mutableListOf<Pair<Double, Double>>()

        // Collect all coordinates to calculate centroid
        val allLatLongCoords = mutableListOf<LatLngType>()
        // Coordinates are read once for the centroid and again below for UTM extents. Both passes
        // must finish before anything is written, because the header needs the zone and bounds
        // before the entities.
        models.forEach { model ->
            allLatLongCoords.addAll(extractCoordinates(model))
        }

        // With no coordinates at all, the centroid is (0, 0), which gives zone 31 and hemisphere
        // N, and the bounds are all zero.
        val centroid = if (allLatLongCoords.isNotEmpty()) {
            calculateCentroid(allLatLongCoords)
        } else {
            Pair(0.0, 0.0)
        }

        val centroidLat = centroid.first
        frameSouthern = centroidLat < 0
        val centroidLon = centroid.second
        // One zone, picked from the centroid's longitude, is used for every coordinate in the
        // file, so all entities share one planar frame. Points far from that zone's central
        // meridian are still projected into it rather than into their own zone.
        val utmZone = calculateUtmZone(centroidLon)

        // Convert all geometry coordinates to UTM
        models.forEach { model ->
            val coords = extractCoordinates(model)
            coords.forEach { coordinate ->
                val latLong = mCoordinateObjectAdapter.convertCoordinate(coordinate)
                val utm = toFrameUtm(latLong.latitude, latLong.longitude, utmZone)
                allUtmCoords.add(utm)
            }
        }

        // Extents come from the same projection and zone as the entities, so $EXTMIN/$EXTMAX
        // enclose what is drawn.
        val bounds = calculateBoundingBox(allUtmCoords)

        writeHeader(
            writer, utmZone, centroidLat,
            extraData,
            bounds.first, bounds.second, bounds.third, bounds.fourth,
        )
        writeTables(writer)
        writeBlocks(writer)
        writeEntitiesSection(writer, models, utmZone, total)
        writer.write("  0\n")
        writer.write("EOF\n")
        // Flushing is required because the OutputStream overload never closes its writer; buffered
        // text would otherwise never reach the stream.
        writer.flush()
    }

    /**
     * Calculate the bounding box from a list of UTM coordinates
     */
    private fun calculateBoundingBox(coords: List<Pair<Double, Double>>): Tuple4<Double, Double, Double, Double> {
        if (coords.isEmpty()) {
            return Tuple4(0.0, 0.0, 0.0, 0.0)
        }

        var minX = Double.MAX_VALUE
        var minY = Double.MAX_VALUE
        var maxX = Double.MIN_VALUE
        var maxY = Double.MIN_VALUE

        coords.forEach { coord ->
            val x = coord.first
            val y = coord.second
            if (x < minX) minX = x
            if (y < minY) minY = y
            if (x > maxX) maxX = x
            if (y > maxY) maxY = y
        }

        return Tuple4(minX, minY, maxX, maxY)
    }

    /**
     * Extract coordinates from a geometry model
     */
    private fun extractCoordinates(geometry: BaseGeometryInterface<LatLngType>): List<LatLngType> {
        // Unsupported geometry types contribute no coordinates, and writeGeometryEntity writes
        // nothing for them either.
        return when (geometry) {
            is PolygonGeometry -> {
                // Include external ring and all hole rings
                geometry.getPolygonGeometryCoordinates().flatten()
            }
            is CircleGeometry -> {
                // Include all rings of the circle's polygon
                geometry.getPolygonGeometryCoordinates().flatten()
            }
            is LineGeometry -> {
                geometry.getLineGeometryCoordinates()
            }
            is PointGeometry -> {
                listOf(geometry.getPointGeometryCoordinates())
            }
            is TrackGeometry -> {
                // Include the track points of all segments
                geometry.getGeometryTrackPoints().flatten()
                    .map { trackPoint -> trackPoint.getTrackPoint() }
            }
            else -> emptyList()
        }
    }

    /**
     * Write DXF file header section with UTM coordinates
     */
    @Throws(IOException::class)
    private fun writeHeader(
        writer: Writer,
        utmZone: Int,
        centroidLat: Double,
        extraData: DxfExtraData,
        minX: Double,
        minY: Double,
        maxX: Double,
        maxY: Double,
    ) {
        // Latitude 0 counts as northern, matching generateFilename.
        val hemisphere = if (centroidLat >= 0) "N" else "S"

        // Add a comment at the beginning
        writer.write("999\n")
        // Group 999 is a DXF comment, which readers ignore.
        writer.write("DXF created by Acme Geo Tools\n")
        writer.write("  0\n")
        writer.write("SECTION\n")

        // Start HEADER section
        writer.write("  2\n")
        writer.write("HEADER\n")
        writer.write("  9\n")
        writer.write("\$ACADVER\n")
        writer.write("  1\n")
        // AC1009 declares the R12 format, which is why polylines are written as
        // POLYLINE/VERTEX/SEQEND.
        writer.write("AC1009\n")
        writer.write("  9\n")
        writer.write("\$INSBASE\n")
        writer.write(" 10\n")
        writer.write("0.0\n")
        writer.write(" 20\n")
        writer.write("0.0\n")
        writer.write(" 30\n")
        writer.write("0.0\n")
        writer.write("  9\n")
        writer.write("\$EXTMIN\n")
        writer.write(" 10\n")
        writer.write("${minX}\n")
        writer.write(" 20\n")
        writer.write("${minY}\n")
        writer.write(" 30\n")
        writer.write("0.0\n")
        writer.write("  9\n")
        writer.write("\$EXTMAX\n")
        writer.write(" 10\n")
        writer.write("${maxX}\n")
        writer.write(" 20\n")
        writer.write("${maxY}\n")
        writer.write(" 30\n")
        writer.write("0.0\n")
        writer.write("  9\n")
        writer.write("\$LIMMIN\n")
        writer.write(" 10\n")
        writer.write("${minX}\n")
        writer.write(" 20\n")
        writer.write("${minY}\n")
        // The limits are 2D, so no 30 group follows.
        writer.write("  9\n")
        writer.write("\$LIMMAX\n")
        writer.write(" 10\n")
        writer.write("${maxX}\n")
        writer.write(" 20\n")
        writer.write("${maxY}\n")

        // End HEADER section
        writer.write("  0\n")
        writer.write("ENDSEC\n")

        // Add coordinate system notes
        writer.write("999\n")
        // This comment sits between HEADER and TABLES and is informational only; nothing reads it
        // back.
        writer.write("Coordinate system: UTM Zone ${utmZone}$hemisphere (WGS84)\n")
    }

    /**
     * Write DXF TABLES section
     */
    @Throws(IOException::class)
    private fun writeTables(writer: Writer) {
        // Start TABLES section
        writer.write("  0\n")
        writer.write("SECTION\n")
        writer.write("  2\n")
        writer.write("TABLES\n")

        // LTYPE table (Line/Linetype table)
        writer.write("  0\n")
        writer.write("TABLE\n")
        writer.write("  2\n")
        writer.write("LTYPE\n")
        writer.write(" 70\n")
        // Group 70 in a TABLE is the maximum number of entries that follow, here one.
        writer.write("1\n")
        writer.write("  0\n")
        writer.write("LTYPE\n")
        writer.write("  2\n")
        writer.write("CONTINUOUS\n")
        writer.write(" 70\n")
        writer.write("0\n")
        writer.write("  3\n")
        writer.write("Solid line\n")
        writer.write(" 72\n")
        // Group 72 is the alignment code, which is always 65 ('A'). Group 73 is the dash count,
        // and 0 means solid.
        writer.write("65\n")
        writer.write(" 73\n")
        writer.write("0\n")
        writer.write(" 40\n")
        writer.write("0.0\n")
        writer.write("  0\n")
        writer.write("ENDTAB\n")

        // LAYER table
        writer.write("  0\n")
        writer.write("TABLE\n")
        writer.write("  2\n")
        writer.write("LAYER\n")
        writer.write(" 70\n")
        writer.write("1\n")
        writer.write("  0\n")
        writer.write("LAYER\n")
        writer.write("  2\n")
        // Layer "0" is the only layer defined; every entity references it through group 8.
        writer.write("0\n")
        writer.write(" 70\n")
        writer.write("0\n")
        writer.write(" 62\n")
        // Colour 7 is the default white/black.
        writer.write("7\n")
        writer.write("  6\n")
        writer.write("CONTINUOUS\n")
        writer.write("  0\n")
        writer.write("ENDTAB\n")

        // STYLE table
        writer.write("  0\n")
        writer.write("TABLE\n")
        writer.write("  2\n")
        writer.write("STYLE\n")
        writer.write(" 70\n")
        writer.write("0\n")
        writer.write("  0\n")
        writer.write("ENDTAB\n")

        // End TABLES section
        writer.write("  0\n")
        writer.write("ENDSEC\n")
    }

    /**
     * Write DXF BLOCKS section
     */
    @Throws(IOException::class)
    private fun writeBlocks(writer: Writer) {
        // Start BLOCKS section
        writer.write("  0\n")
        // BLOCKS is written empty so that the file has the full section layout.
        writer.write("SECTION\n")
        writer.write("  2\n")
        writer.write("BLOCKS\n")

        // End BLOCKS section
        writer.write("  0\n")
        writer.write("ENDSEC\n")
    }

    /**
     * Write DXF ENTITIES section with all geometry objects
     */
    private fun writeEntitiesSection(
        writer: Writer,
        models: List<BaseGeometryInterface<LatLngType>>,
        utmZone: Int,
        total: Long,
    ) {
        // Start ENTITIES section
        writer.write("  0\n")
        writer.write("SECTION\n")
        writer.write("  2\n")
        writer.write("ENTITIES\n")

        models.forEachIndexed { index, model ->
            progressListener?.progress(index.toLong(), total)
            writeGeometryEntity(writer, model, utmZone)
        }

        // End ENTITIES section
        writer.write("  0\n")
        writer.write("ENDSEC\n")
    }

    /**
     * Write a geometry entity to the DXF file based on its type
     */
    @Throws(IOException::class)
    private fun writeGeometryEntity(writer: Writer, geometry: BaseGeometryInterface<LatLngType>, utmZone: Int) {
        when (geometry) {
            is PolygonGeometry -> {
                writePolygon(
                    writer,
                    geometry.getPolygonGeometryCoordinates(),
                    utmZone,
                )
            }
            is CircleGeometry -> {
                // Written as a polygon from its rings
                writePolygon(
                    writer,
                    geometry.getPolygonGeometryCoordinates(),
                    utmZone,
                )
            }
            is LineGeometry -> {
                writeLine(writer, geometry.getLineGeometryCoordinates(), utmZone)
            }
            is PointGeometry -> {
                writePoint(writer, geometry.getPointGeometryCoordinates(), utmZone)
            }
            is TrackGeometry -> {
                writeTrack(writer, geometry, utmZone)
            }
        }
    }

    /**
     * Write a POLYLINE entity for LineGeometry using POLYLINE/VERTEX structure.
     * Lines with fewer than two points are skipped.
     */
    @Throws(IOException::class)
    private fun writeLine(writer: Writer, coordinates: List<LatLngType>, utmZone: Int) {
        // Lines with fewer than two points write nothing, although their coordinates still count
        // toward the centroid and extents.
        if (coordinates.size < 2) return

        writePolylineWithVertices(writer, coordinates, utmZone, isClosed = false)
    }

    /**
     * Write a POINT entity
     */
    @Throws(IOException::class)
    private fun writePoint(writer: Writer, coordinate: LatLngType, utmZone: Int) {
        val latLong = mCoordinateObjectAdapter.convertCoordinate(coordinate)
        // Output is 2D, so Z is always 0.0.
        val (x, y) = toFrameUtm(latLong.latitude, latLong.longitude, utmZone)

        writer.write("  0\n")
        writer.write("POINT\n")
        writer.write("  8\n")  // Layer
        writer.write("0\n")
        writer.write(" 10\n")
        writer.write("${x}\n")
        writer.write(" 20\n")
        writer.write("${y}\n")
        writer.write(" 30\n")
        writer.write("0.0\n")  // Z coordinate
    }

    /**
     * Write a POLYLINE entity for PolygonGeometry
     *
     * Uses POLYLINE/VERTEX structure with closed path flag.
     * Handles both exterior ring and interior holes.
     */
    @Throws(IOException::class)
    private fun writePolygon(
        writer: Writer,
        rings: List<List<LatLngType>>,
        utmZone: Int,
    ) {
        // An empty or missing exterior ring skips the whole polygon, holes included.
        if (rings.isEmpty() || rings.first().isEmpty()) return

        // Write the exterior ring (first ring)
        val exteriorRing = rings.first()
        writePolylineWithVertices(writer, exteriorRing, utmZone, isClosed = true)

        // Write interior holes (remaining rings)
        if (rings.size > 1) {
            // Holes are written as separate closed polylines with the same layer as the exterior;
            // nothing links them to it.
            rings.drop(1).forEach { interiorRing ->
                if (interiorRing.isNotEmpty()) {
                    writePolylineWithVertices(writer, interiorRing, utmZone, isClosed = true)
                }
            }
        }
    }

    /**
     * Write a POLYLINE entity using POLYLINE/VERTEX structure
     */
    @Throws(IOException::class)
    private fun writePolylineWithVertices(
        writer: Writer,
        coordinates: List<LatLngType>,
        utmZone: Int,
        isClosed: Boolean,
    ) {
        if (coordinates.isEmpty()) return

        // Write POLYLINE entity header
        writer.write("  0\n")
        writer.write("POLYLINE\n")
        writer.write("  8\n")
        writer.write("0\n")
        // Group 66 = 1 tells the reader that VERTEX entities follow. Bit 1 of group 70 closes the
        // path back to the first vertex.
        writer.write(" 66\n")
        writer.write("1\n")
        writer.write(" 70\n")
        writer.write("${if (isClosed) 1 else 0}\n")
        // The POLYLINE's own 10/20 point is a placeholder; only group 30, the elevation, matters,
        // and it is 0.
        writer.write(" 10\n")
        writer.write("0.0\n")
        writer.write(" 20\n")
        writer.write("0.0\n")
        writer.write(" 30\n")
        writer.write("0.0\n")

        // Write VERTEX entities
        coordinates.forEach { coordinate ->
            val latLong = mCoordinateObjectAdapter.convertCoordinate(coordinate)
            val (x, y) = toFrameUtm(latLong.latitude, latLong.longitude, utmZone)

            writer.write("  0\n")
            writer.write("VERTEX\n")
            writer.write("  8\n")
            writer.write("0\n")
            writer.write(" 10\n")
            writer.write("${x}\n")
            writer.write(" 20\n")
            writer.write("${y}\n")
            writer.write(" 30\n")
            writer.write("0.0\n")
        }

        // Write SEQEND to close polyline
        writer.write("  0\n")
        // SEQEND ends the VERTEX run; without it a reader keeps treating the following entities as
        // vertices of this polyline.
        writer.write("SEQEND\n")
        writer.write("  8\n")
        writer.write("0\n")
    }

    /**
     * Write a track as POLYLINE/VERTEX entities or a POINT for a single trackpoint.
     * Each inner list in trackPoints represents one continuous segment of the track:
     *   - size >= 2 → written as an open POLYLINE/VERTEX entity
     *   - size == 1 → written as a POINT entity with the single coordinate
     */
    @Throws(IOException::class)
    private fun writeTrack(
        writer: Writer,
        track: TrackGeometry<LatLngType>,
        utmZone: Int,
    ) {
        track.getGeometryTrackPoints().forEach { segment ->
            when {
                segment.size >= 2 -> {
                    val coordinates = segment.map { it.getTrackPoint() }
                    writePolylineWithVertices(writer, coordinates, utmZone, isClosed = false)
                }
                // A one-point segment becomes a POINT, since a one-vertex polyline is not
                // drawable. Empty segments write nothing.
                segment.size == 1 -> {
                    writePoint(writer, segment.first().getTrackPoint(), utmZone)
                }
            }
        }
    }

    /**
     * Calculate the centroid of a list of geographic coordinates
     */
    fun calculateCentroid(coordinates: List<LatLngType>): Pair<Double, Double> {
        if (coordinates.isEmpty()) {
            return Pair(0.0, 0.0)
        }

        var totalLat = 0.0
        var totalLon = 0.0

        coordinates.forEach { coord ->
            val latLong = mCoordinateObjectAdapter.convertCoordinate(coord)
            totalLat += latLong.latitude
            totalLon += latLong.longitude
        }

        // This is a plain average of degree values with every vertex weighted equally, so densely
        // sampled parts pull the centre toward them.
        val centerLat = totalLat / coordinates.size
        val centerLon = totalLon / coordinates.size

        return Pair(centerLat, centerLon)
    }

    /**
     * Calculate UTM zone from longitude
     */
    fun calculateUtmZone(longitude: Double): Int {
        // Longitude 25.3 gives 205.3 / 6 = 34.2, truncated to 34, so zone 35. Longitude 180 gives
        // 60, which `% 60` wraps to 0, so zone 1, the same as -180.
        return (((longitude + 180) / 6).toInt() % 60) + 1
    }

    /**
     * Convert geographic coordinates to UTM
     * WGS84 ellipsoid parameters
     */
    fun convertToUtm(lat: Double, lon: Double, zone: Int): Pair<Double, Double> {
        // WGS84 ellipsoid constants
        val a = 6378137.0
        val eSq = 0.0066943799901413165
        val e1sq = 0.006739496742276434
        val k0 = 0.9996

        // Convert to radians
        val latRad = Math.toRadians(lat)
        val lonRad = Math.toRadians(lon)

        // Calculate central meridian for zone
        val centralMeridian = Math.toRadians(-183.0 + (zone * 6.0))

        // Calculate UTM coordinates
        val n = a / sqrt(1 - eSq * sin(latRad).pow(2))
        val t = tan(latRad).pow(2)
        val c = e1sq * cos(latRad).pow(2)
        val A = cos(latRad) * (lonRad - centralMeridian)

        val m = a * ((1 - eSq / 4 - 3 * eSq.pow(2) / 64 - 5 * eSq.pow(3) / 256) * latRad
                - (3 * eSq / 8 + 3 * eSq.pow(2) / 32 + 45 * eSq.pow(3) / 1024) * sin(2 * latRad)
                + (15 * eSq.pow(2) / 256 + 45 * eSq.pow(3) / 1024) * sin(4 * latRad)
                - (35 * eSq.pow(3) / 3072) * sin(6 * latRad))

        // The 500,000 m false easting puts the central meridian at 500 km, so eastings stay
        // positive across the zone.
        val easting = k0 * n * (A + (1 - t + c) * A.pow(3) / 6 + (5 - 18 * t + t.pow(2) + 72 * c - 58 * e1sq) * A.pow(5) / 120) + 500000.0

        var northing = k0 * (m + n * tan(latRad) * (A.pow(2) / 2 + (5 - t + 9 * c + 4 * c.pow(2)) * A.pow(4) / 24 + (61 - 58 * t + t.pow(2) + 600 * c - 330 * e1sq) * A.pow(6) / 720))

        // Add false northing for southern hemisphere
        if (lat < 0) {
            // Southern northings are measured from the equator and would be negative; adding
            // 10,000,000 m keeps them positive.
            northing += 10000000.0
        }

        return Pair(easting, northing)
    }

    // Projects into the zone and uses the false northing of the file's frame hemisphere for every point.
    private fun toFrameUtm(lat: Double, lon: Double, zone: Int): Pair<Double, Double> {
        val (easting, northing) = convertToUtm(lat, lon, zone)
        val southern = lat < 0
        return when {
            southern == frameSouthern -> Pair(easting, northing)
            southern -> Pair(easting, northing - 10000000.0)
            else -> Pair(easting, northing + 10000000.0)
        }
    }

    // Data class to hold 4 values (for bounding box)
    data class Tuple4<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
    )

    @Throws(IOException::class)
    override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: DxfExtraData?): String {
        val writer = StringWriter()
        /**
         * Null additionalData falls back to DxfExtraData() here and in both streamToFile
         * overloads.
         */
        generateDXF(writer, models, additionalData ?: DxfExtraData())
        return writer.toString()
    }

    /**
     * Generate a filename for the DXF file based on the geometry data
     * Format: Field_<id>_UTM<zone><hemisphere>.dxf
     * Example: Field_123_UTM36N.dxf
     */
    fun generateFilename(geometryId: Long, centroidLat: Double, centroidLon: Double): String {
        // For example, id 123 at latitude 54.7 and longitude 25.3 gives Field_123_UTM35N.dxf.
        val utmZone = calculateUtmZone(centroidLon)
        val hemisphere = if (centroidLat >= 0) "N" else "S"

        // Construct filename for field
        return "Field_${geometryId}_UTM$utmZone${hemisphere}.dxf"
    }

    override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: DxfExtraData?) {
        // use closes the FileWriter even if generation throws.
        FileWriter(file).use { fileWriter ->
            generateDXF(fileWriter, models, additionalData ?: DxfExtraData())
        }
    }

    @Throws(IOException::class)
    override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: DxfExtraData?) {
        // The writer is not closed here, so the caller's stream stays open. generateDXF flushes
        // before returning. This writer and FileWriter use the platform default charset.
        val writer = OutputStreamWriter(outputStream)
        generateDXF(writer, models, additionalData ?: DxfExtraData())
    }
}
