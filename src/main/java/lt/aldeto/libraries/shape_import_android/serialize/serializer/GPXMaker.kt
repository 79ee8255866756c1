/*
 * Writes a list of geometries as a GPX 1.1 XML document through Android's XmlPull serializer, into
 * a string, a file or an output stream. Every entry point goes through generateGPX, which opens
 * the gpx root with its namespace attributes and writes fixed metadata. It then writes waypoints
 * ahead of every other geometry and sends each remaining one to a per-type writer. Those writers
 * share the one serializer and must be called while the gpx element is open; each converts
 * coordinates through the adapter and emits an ele child only when the converted altitude is
 * non-null. The optional progress listener is told each geometry's index before that geometry is
 * written.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import android.util.Xml

import java.io.File
import java.io.FileWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

import org.xmlpull.v1.XmlSerializer

import android.util.Log

/**
 * Coordinates of LatLngType are converted with the given adapter; the default date format has a
 * literal Z and a UTC time zone, so a track point at epoch 0 is written as 1970-01-01T00:00:00Z.
 */
class GPXMaker<LatLngType>(
        var mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>,
        var coordinatesClipper: CoordinatesClipper = CoordinatesClipper(),
        var format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
) : SerializerInterface<LatLngType, Int> {

    // Called once per geometry with its zero-based position in waypoint-first order and the total
    // count, before that geometry is written; for three geometries it receives (0,3), (1,3), (2,3)
    // and never (3,3), and an empty list triggers no call.
    var progressListener: ProgressListener? = null

    var coordinateManipulationUtil = CoordinateManipulationUtil(mCoordinateObjectAdapter)

    // Writes a circle as one trk, with each coordinate list in polygonGeometryCoordinates becoming
    // its own trkseg; coordinates are not clipped here.
    private fun addCircle(serializer: XmlSerializer, measure: CircleGeometry<LatLngType>) {
        serializer.startTag(null, "trk")

        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        // name and desc are written before the segments, since GPX expects them ahead of trkseg
        // within a trk.
        measure.polygonGeometryCoordinates.forEach {
            serializer.startTag(null, "trkseg")

            it.forEach {

                val ll = mCoordinateObjectAdapter.convertCoordinate(it)
                serializer.startTag(null, "trkpt")
                serializer.attribute(null, "lat", ll.latitude.toString())
                serializer.attribute(null, "lon", ll.longitude.toString())

                // Inside apply the receiver is the altitude, so toString() writes the altitude
                // value, not the serializer.
                ll.altitude?.apply {
                    serializer.startTag(null, "ele")
                    serializer.text(toString())
                    serializer.endTag(null, "ele")
                }

                serializer.endTag(null, "trkpt")
            }

            serializer.endTag(null, "trkseg")
        }

        serializer.endTag(null, "trk")

    }

    // Writes a line as a trk holding a single trkseg with one trkpt per coordinate, in list order;
    // an empty line would give an empty trkseg, which generateGPX avoids by skipping it.
    private fun addLine(serializer: XmlSerializer, measure: LineGeometry<LatLngType>) {
        serializer.startTag(null, "trk")


        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        serializer.startTag(null, "trkseg")

        measure.lineGeometryCoordinates.forEach {
            val ll = mCoordinateObjectAdapter.convertCoordinate(it)
            serializer.startTag(null, "trkpt")
            serializer.attribute(null, "lat", ll.latitude.toString())
            serializer.attribute(null, "lon", ll.longitude.toString())

            ll.altitude?.apply {
                serializer.startTag(null, "ele")
                serializer.text(toString())
                serializer.endTag(null, "ele")
            }

            serializer.endTag(null, "trkpt")

        }

        serializer.endTag(null, "trkseg")

        serializer.endTag(null, "trk")

    }

    // Same output shape as addCircle: each ring becomes one trkseg of trkpt elements inside a
    // single trk.
    private fun addPolygon(serializer: XmlSerializer, measure: PolygonGeometry<LatLngType>) {
        serializer.startTag(null, "trk")

        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        measure.polygonGeometryCoordinates.forEach {
            serializer.startTag(null, "trkseg")

            it.forEach {

                val ll = mCoordinateObjectAdapter.convertCoordinate(it)
                serializer.startTag(null, "trkpt")
                serializer.attribute(null, "lat", ll.latitude.toString())
                serializer.attribute(null, "lon", ll.longitude.toString())

                ll.altitude?.apply {
                    serializer.startTag(null, "ele")
                    serializer.text(toString())
                    serializer.endTag(null, "ele")
                }
                serializer.endTag(null, "trkpt")
            }

            serializer.endTag(null, "trkseg")
        }

        serializer.endTag(null, "trk")

    }

    // Writes the line as a rte with rtept children instead of a track; unlike addLine, each
    // converted coordinate passes through coordinatesClipper.clipCoordinatesTo85 before its lat
    // and lon are written.
    private fun addRoute(serializer: XmlSerializer, measure: LineGeometry<LatLngType>) {

        serializer.startTag(null, "rte")

        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        measure.lineGeometryCoordinates.forEach {
            val ll = coordinatesClipper.clipCoordinatesTo85(mCoordinateObjectAdapter.convertCoordinate(it))

            serializer.startTag(null, "rtept")
            serializer.attribute(null, "lat", ll.latitude.toString())
            serializer.attribute(null, "lon", ll.longitude.toString())

            ll.altitude?.apply {
                serializer.startTag(null, "ele")
                serializer.text(toString())
                serializer.endTag(null, "ele")
            }

            serializer.endTag(null, "rtept")

        }

        serializer.endTag(null, "rte")

    }

    // geometryTrackPoints is a list of segments; each segment becomes a trkseg and each point a
    // trkpt carrying ele when present and always a time formatted with format.
    private fun addTrack(serializer: XmlSerializer, measure: TrackGeometry<LatLngType>) {
        serializer.startTag(null, "trk")

        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        measure.geometryTrackPoints.forEach { trackPoints ->

            serializer.startTag(null, "trkseg")

            trackPoints.forEach { tpi ->

                val ll = mCoordinateObjectAdapter.convertCoordinate(tpi.trackPoint)
                serializer.startTag(null, "trkpt")
                serializer.attribute(null, "lat", ll.latitude.toString())
                serializer.attribute(null, "lon", ll.longitude.toString())

                ll.altitude?.apply {
                    serializer.startTag(null, "ele")
                    serializer.text(toString())
                    serializer.endTag(null, "ele")
                }

                // time follows ele, the order the GPX schema requires within a point.
                serializer.startTag(null, "time")
                serializer.text(format.format(tpi.trackDate))
                serializer.endTag(null, "time")

                serializer.endTag(null, "trkpt")
            }

            serializer.endTag(null, "trkseg")
        }

        serializer.endTag(null, "trk")

    }

    // Writes a single wpt whose coordinates are clipped like route points.
    private fun addWayPoint(serializer: XmlSerializer, measure: PointGeometry<LatLngType>) {
        serializer.startTag(null, "wpt")

        val ll = coordinatesClipper.clipCoordinatesTo85(mCoordinateObjectAdapter.convertCoordinate(measure.pointGeometryCoordinates))

        // XmlSerializer accepts attributes only directly after startTag, so lat and lon must be
        // set before the name and desc children are started.
        serializer.attribute(null, "lat", ll.latitude.toString())
        serializer.attribute(null, "lon", ll.longitude.toString())

        measure.geometryName?.apply {
            serializer.startTag(null, "name")
            serializer.text(this)
            serializer.endTag(null, "name")
        }

        measure.geometryDescription?.apply {
            serializer.startTag(null, "desc")
            serializer.text(this)
            serializer.endTag(null, "desc")
        }

        serializer.endTag(null, "wpt")
    }

    // A geometry counts as a waypoint only when it is a PointGeometry and not a PolygonGeometry,
    // CircleGeometry or LineGeometry, so values of those three types stay in the non-waypoint
    // group even if they are also PointGeometry.
    private fun isWayPoint(geometry: BaseGeometryInterface<LatLngType>) =
            geometry is PointGeometry &&
                    geometry !is PolygonGeometry<*> &&
                    geometry !is CircleGeometry<*> &&
                    geometry !is LineGeometry<*>

    // Writes a fixed author block; the email is split into id and domain attributes, the form GPX
    // 1.1 uses instead of a single address string.
    fun addAuthor(serializer: XmlSerializer) {
        serializer.startTag(null, "author")

        serializer.startTag(null, "name")
        serializer.text("Example Maker")
        serializer.endTag(null, "name")

        serializer.startTag(null, "email")
        serializer.attribute(null, "id", "info")
        serializer.attribute(null, "domain", "maker.example")
        serializer.endTag(null, "email")

        serializer.startTag(null, "link")
        serializer.attribute(null, "href", "https://maker.example")
        serializer.endTag(null, "link")

        serializer.endTag(null, "author")
    }

    // Must be called right after the gpx start tag, because GPX places metadata before every wpt,
    // rte and trk.
    fun addMetaData(serializer: XmlSerializer) {
        serializer.startTag(null, "metadata")

        addAuthor(serializer)

        serializer.startTag(null, "link")
        serializer.attribute(null, "href", "https://maker.example")
        serializer.endTag(null, "link")

        serializer.endTag(null, "metadata")
    }

    // Builds the whole document in memory and returns it; additionalData is not read.
    override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: Int?): String {
        val stringWriter = StringWriter()
        generateGPX(stringWriter, models)
        return stringWriter.toString()
    }

    // The caller owns writer: this method writes to it and ends with endDocument, which in XmlPull
    // closes open tags and flushes output, but the writer itself is not closed here.
    fun generateGPX(writer: Writer, models: List<BaseGeometryInterface<LatLngType>>) {


        val serializer = Xml.newSerializer()
        // The XmlPull indent-output feature makes the serializer insert line breaks and
        // indentation.
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)

        serializer.setOutput(writer)
        // standalone is passed as null, so the XML declaration carries no standalone attribute.
        serializer.startDocument("UTF-8", null)

        serializer.startTag(null, "gpx")
        serializer.attribute(null, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance")
        serializer.attribute(null, "xmlns", "http://www.topografix.com/GPX/1/1")
        serializer.attribute(null, "version", "1.1")
        serializer.attribute(null, "creator", "share/import library from Example Maker https://maker.example/")
        serializer.attribute(null, "xsi:schemaLocation",
                "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd")

        addMetaData(serializer)

        // Waypoints are written before all other geometries
        val waypoints = mutableListOf<BaseGeometryInterface<LatLngType>>()
        val others = mutableListOf<BaseGeometryInterface<LatLngType>>()

        // Splitting keeps the relative order within each group, so the output is all waypoints in
        // input order followed by all others in input order.
        models.forEach {
            if (isWayPoint(it)) {
                waypoints.add(it)
            } else
                others.add(it)
        }
        // total counts every model, including any later skipped as empty or unsupported.
        val total = models.size.toLong()

        waypoints.plus(others).forEachIndexed { current, measure ->
            progressListener?.progress(current.toLong(), total)


            // Polygon, Circle and Line are tested before Point, matching isWayPoint, so a value
            // that is also a PointGeometry reaches its more specific writer.
            when (measure) {
                is PolygonGeometry -> {
                    // A polygon is written only when it has a first ring and that ring is
                    // non-empty; rings [] or [[]] are skipped silently, while empty rings after a
                    // non-empty first one are still written as empty trkseg.
                    if (measure.polygonGeometryCoordinates.firstOrNull()?.isNotEmpty() == true)
                        addPolygon(serializer, measure)

                }
                is CircleGeometry -> {
                    if (measure.polygonGeometryCoordinates.firstOrNull()?.isNotEmpty() == true)
                        addCircle(serializer, measure)

                }
                is LineGeometry -> {
                    // Lines with no coordinates are skipped; points and tracks have no such check
                    // and are always written.
                    if (measure.lineGeometryCoordinates.isNotEmpty())
                        addLine(serializer, measure)

                }
                is PointGeometry -> {
                    addWayPoint(serializer, measure)
                }
                is TrackGeometry -> {
                    addTrack(serializer, measure)
                }
                else -> {
                    Log.w("GPXMaker", "Unsupported geometry type: ${measure.javaClass.name}")
                    // This return leaves only this iteration. Later geometries are still written,
                    // and the closing gpx tag and endDocument are reached.
                    return@forEachIndexed
                }
            }
        }

        serializer.endTag(null, "gpx")
        serializer.endDocument()
    }


    // FileWriter replaces any existing file content, and use closes the writer after writing, also
    // when generateGPX throws; additionalData is not read.
    override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: Int?) {
        FileWriter(file).use { generateGPX(it, models) }
    }

    // outputStream is left open for the caller to manage; additionalData is not read.
    override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: Int?) {
        generateGPX(OutputStreamWriter(outputStream), models)
    }
}
