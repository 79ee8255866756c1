/*
 * Reads GPX XML from a stream with an XmlPullParser and turns its waypoints, routes and track
 * segments into objects made by the injected factory, which are collected in a list and returned.
 * Both public entry points wrap the stream so that read progress reaches mParserProgressListener,
 * then hand the parser to parseGpx, which dispatches each wpt, rte and trk element to a method
 * that consumes events up to that element's own end tag. Each point is passed through
 * coordinatesClipper and then converted by coordinateAdapter. Routes and track segments go through
 * createSegmentMeasure, which picks a polygon, a line string or a single point.
 * importedMeasurements is shared by all parse methods and is replaced at the start of each entry
 * call.
 */
package lt.aldeto.libraries.shape_import_android.parse.parser

import com.aldeto.geocommons.LatLong
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.geometries.TrackPointInterface
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.ObservableInputStream
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The default format reads times such as 2020-01-02T03:04:05Z as UTC, since the Z is a quoted
 * literal and the zone is set to UTC; it is shared by every track point this instance parses.
 */
class GPXParser<LatLngType>(
    var adapter: ImportObjectFactoryInterface<LatLngType>,
    var coordinateAdapter: CoordinatesAdapter<LatLngType>,
    var coordinatesClipper: CoordinatesClipper = CoordinatesClipper(),
    var format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") },
) {
    // Holds a point's latitude and longitude as read from the attributes, before clipping and
    // adaptation; these values are used only to test whether a route or segment forms a closed
    // ring.
    data class RawPoint(val lat: Double, val lon: Double)

    // Holds two parallel lists for one segment or route; they line up index for index only while
    // every point yields both a raw point and a coordinate, which createSegmentMeasure checks by
    // comparing their sizes.
    class Segment<T>(
        val coordinates: MutableList<T>,
        val rawPoints: MutableList<RawPoint>,
    )

    // Receives every measurement the handlers produce, in document order, and is the list that the
    // entry points return.
    private var importedMeasurements: MutableList<Any> = mutableListOf()

    // Regex.matches needs the whole name to match, so only an element named exactly metadata is
    // skipped, not one whose name merely contains it.
    private val UNSUPPORTED_REGEX = Regex("metadata")
    private val META_DATA = "metadata"
    private val WAYPOINT = "wpt"
    private val ROUTE = "rte"
    private val TRACK = "trk"
    private val ROUTE_POINT = "rtept"
    private val TRACK_SEG = "trkseg"
    private val TRACK_POINT = "trkpt"
    private val PT_LAT = "lat"
    private val PT_LON = "lon"
    private val ELEVATION = "ele"
    private val TIME = "time"
    private val MAGNETIC_VARIATION = "magvar"
    private val GEO_HEIGHT_ABOVE_SEA = "geoidheight"
    private val NAME = "name"
    private val COMMENT = "cmt"
    private val DESCRIPTION = "desc"
    private val DATA_SOURCE = "src"
    private val LINK_TO_ADDITIONAL_INFO = "link"
    private val SYM = "sym"
    private val TYPE = "type"
    private val FIX_TYPE = "fix"
    private val NUMBER_OF_SATTELITES = "sat"
    private val HDOOP = "hdop"
    private val VDOP = "vdop"
    private val PDOP = "pdop"
    private val AGE_OF_DGPS_DATA = "ageofdgpsdata"
    private val DGPS_STATION_ID = "dgpsid"
    private val EXTENTIONS = "extensions"

    // Left null, progress is not reported; otherwise it is called from the stream wrapper with
    // bytes read so far and the total passed in.
    var mParserProgressListener: ProgressListener? = null

    // Parses the stream without closing it afterwards
    @Throws(XmlPullParserException::class, IOException::class, ParseException::class)
    fun parseGpxNoClosing(inputStream: InputStream, totalBytes: Long): List<Any> {
        // Starts a new list so that a second call on the same instance does not return the results
        // of the first.
        importedMeasurements = mutableListOf()
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        // This parser feature switches namespace processing off again, so the names compared below
        // are the raw names as written, and a prefixed tag such as gpx:wpt would match none of the
        // constants.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser work out the encoding from the document itself.
        parser.setInput(ObservableInputStream(inputStream, totalBytes, { bytesRead, bytesTotal ->
            mParserProgressListener?.progress(bytesRead, bytesTotal)
        }), null)
        parseGpx(parser)
        return importedMeasurements
    }

    @Throws(XmlPullParserException::class, IOException::class, ParseException::class)
    fun parseGPX(inputStream: InputStream, totalBytes: Long): List<Any> {
        importedMeasurements = mutableListOf()
        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        // Unlike parseGpxNoClosing, this wraps the stream in use, so the wrapper is closed when
        // parsing finishes or throws.
        ObservableInputStream(inputStream, totalBytes, { bytesRead, bytesTotal ->
            mParserProgressListener?.progress(bytesRead, bytesTotal)
        }).use { inputStreame ->
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStreame, null)
            parseGpx(parser)
        }
        return importedMeasurements
    }

    @Throws(XmlPullParserException::class, IOException::class, ParseException::class)
    private fun parseGpx(parser: XmlPullParser) {
        // Only start tags matter here; each handler returns positioned on its element's end tag,
        // so the loop resumes after that element.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            val name = parser.name
            // If metadata tag skip it
            if (UNSUPPORTED_REGEX.matches(name)) skip(parser)
            // If attribute is either waypoint or route or track or extendedData parse accordingly
            when (parser.name) {
                WAYPOINT -> parseWayPoint(parser)
                ROUTE -> parseRoute(parser)
                TRACK -> parseTrack(parser)
                // parseExtendedData consumes no events, so this loop goes on to visit the children
                // of an extensions element itself, and any wpt, rte or trk inside it is parsed
                // like a top-level one.
                EXTENTIONS -> parseExtendedData(parser)
            }
        }
        return
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseWayPoint(parser: XmlPullParser) {
        // Read lat and lon tags from XML
        val latRead = parser.getAttributeValue(null, "lat")
        val lonRead = parser.getAttributeValue(null, "lon")

        // Parse lat and lon to Double
        var latParsed = latRead.toDoubleOrNull()!!
        var lonParsed = lonRead.toDoubleOrNull()!!

        // Declare fields that are not always included
        var altParsed: Double? = null
        var geoidheightParsed: Double? = null
        var nameParsed: String = ""
        var cmtParsed: String = ""
        var descParsed: String = ""
        // Skip scanning sym tag

        // Scan all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != WAYPOINT) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                ELEVATION -> {
                    altParsed = parser.nextText().toDoubleOrNull()
                }

                GEO_HEIGHT_ABOVE_SEA -> {
                    geoidheightParsed = parser.nextText().toDoubleOrNull()
                }

                NAME -> {
                    // nextText leaves the parser on the child's end tag, which the loop condition
                    // then lets pass.
                    nameParsed = parser.nextText() ?: ""
                }

                COMMENT -> {
                    cmtParsed = parser.nextText() ?: ""
                }

                DESCRIPTION -> {
                    descParsed = parser.nextText() ?: ""
                }
            }
        }
// Create waypoint
        val descForFile = if (descParsed.isEmpty()) cmtParsed else descParsed
        val latLong = LatLong(latParsed, lonParsed)
        val clippedCoordinates = coordinatesClipper.clipCoordinatesTo85(latLong)
        val parsedCoordinate = coordinateAdapter.parseCoordinate(clippedCoordinates)
        var newWayPoint =
            adapter.createPoint(name = nameParsed, description = descForFile, parsedCoordinate)
        // The factory may return null, and in that case the waypoint is left out of the results
        // without an error.
        if (newWayPoint != null) {
            importedMeasurements.add(newWayPoint)
        }
        return
    }

    fun parseExtendedData(parser: XmlPullParser) {
        return
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    fun parseTrack(parser: XmlPullParser) {
        // Each trkseg becomes its own measurement, so a track with three segments yields up to
        // three results sharing the same name and description.
        val segmentPoints = mutableListOf<Segment<LatLngType>>()
        // Initialize track name
        var trkNamed: String = ""
        var cmtParsed: String = ""
        var descParsed: String = ""
        // Skip scanning src, link, sym, type tags

        // Scan for all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != TRACK) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                NAME -> {
                    trkNamed = parser.nextText() ?: ""
                }

                COMMENT -> {
                    cmtParsed = parser.nextText() ?: ""
                }

                DESCRIPTION -> {
                    descParsed = parser.nextText() ?: ""
                }

                TRACK_SEG -> {
                    segmentPoints.add(parseTrackSegmentWithRawPoints(parser))
                }
            }
        }

        // Create track
        val descForFile = if (descParsed.isEmpty()) cmtParsed else descParsed

        segmentPoints.forEach {
            // Lines and polygons receive the description with its comment fallback, but a segment
            // holding a single point receives only desc, so a track with just a cmt gives that
            // point an empty description.
            val result = createSegmentMeasure(
                name = trkNamed,
                lineDescription = descForFile,
                pointDescription = descParsed,
                coordinates = it.coordinates,
                rawPoints = it.rawPoints,
            )
            result?.let { importedMeasurements.add(it) }
        }


        return
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    fun parseTrackSegmentCoordinate(parser: XmlPullParser): List<LatLngType> {
        // Returns only the adapted coordinates and discards the raw points used for ring
        // detection.
        return parseTrackSegmentWithRawPoints(parser).coordinates
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    fun parseTrackSegment(parser: XmlPullParser): List<TrackPointInterface<LatLngType>> {
        // Initialize list of track points
        val preliminarySegment = mutableListOf<TrackPointInterface<LatLngType>>()

        // Scan for all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != TRACK_SEG) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                TRACK_POINT -> preliminarySegment.add(parseTrackPoint(parser))
            }
        }
        val segment = preliminarySegment

        return segment
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    fun parseTrackPoint(parser: XmlPullParser): TrackPointInterface<LatLngType> {
        // Parse lat and lon
        val latRead = parser.getAttributeValue(null, PT_LAT)
        val lonRead = parser.getAttributeValue(null, PT_LON)

        // Parse lat and lon to Double
        val latParsed = latRead.toDoubleOrNull()!!
        val lonParsed = lonRead.toDoubleOrNull()!!

        // Declare fields that are not always included
        var altParsed: Double? = null
        var geoidheightParsed: Double? = null
        var timeParsed: Date? = null

        // Skip scanning all other fields

        // Scan all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != TRACK_POINT) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                ELEVATION -> {
                    altParsed = parser.nextText().toDoubleOrNull()
                }

                GEO_HEIGHT_ABOVE_SEA -> {
                    geoidheightParsed = parser.nextText().toDoubleOrNull()
                }

                TIME -> {
                    // Text must match the format pattern from its start, so values with fractional
                    // seconds or a numeric offset throw ParseException; the point then has no time.
                    // The literal 'Z' is read in the format's own time zone.
                    timeParsed = try {
                        format.parse(parser.nextText())
                    } catch (e: ParseException) {
                        null
                    }
                }
            }
        }
        val latLong = LatLong(latParsed, lonParsed)
        val clippedCoordinates = coordinatesClipper.clipCoordinatesTo85(latLong)
        val parsedCoordinate = coordinateAdapter.parseCoordinate(clippedCoordinates)
        // timeParsed stays null when the point has no time element or its text did not parse, and
        // the model is still created in that case.
        var pathPoint = adapter.createTrackPointModel(timeParsed, parsedCoordinate)

        return pathPoint
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseRoute(parser: XmlPullParser) {
        // Initialize route's composition classes
        val preliminaryWayPoint = mutableListOf<LatLngType>()
        // Kept in step with preliminaryWayPoint so that createSegmentMeasure can test whether the
        // route closes on itself.
        val preliminaryRawPoints = mutableListOf<RawPoint>()

        // Initialize route name
        var trkNamed: String = ""
        var cmtParsed: String = ""
        var descParsed: String = ""
        // Skip scanning src, link, sym, type tags

        // Scan for all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != ROUTE) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                NAME -> {
                    trkNamed = parser.nextText() ?: ""
                }

                COMMENT -> {
                    cmtParsed = parser.nextText() ?: ""
                }

                DESCRIPTION -> {
                    descParsed = parser.nextText() ?: ""
                }

                ROUTE_POINT -> {
                    // readRawPoint must run first, because attributes can only be read while the
                    // parser is on the rtept start tag and parseRoutePoint moves it past that tag;
                    // if readRawPoint returns null, parseRoutePoint then throws on the same
                    // attribute, so the two lists never drift apart on a completed parse.
                    readRawPoint(parser)?.let { preliminaryRawPoints.add(it) }
                    preliminaryWayPoint.add(
                        coordinateAdapter.parseCoordinate(parseRoutePoint(parser))
                    )
                }
            }
        }
        // Create route
        val descForFile = if (descParsed.isEmpty()) cmtParsed else descParsed

        // A whole route becomes one measurement, unlike a track, which yields one measurement per
        // segment.
        val result = createSegmentMeasure(
            name = trkNamed,
            lineDescription = descForFile,
            pointDescription = descParsed,
            coordinates = preliminaryWayPoint,
            rawPoints = preliminaryRawPoints
        )

        if (result != null) importedMeasurements.add(result)
        return
    }

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseRoutePoint(parser: XmlPullParser): LatLong {
        // Read lat and lon tags from XML
        val latRead = parser.getAttributeValue(null, PT_LAT)
        val lonRead = parser.getAttributeValue(null, PT_LON)

        // Parse lat and lon to Double
        var latParsed = latRead.toDoubleOrNull()!!
        var lonParsed = lonRead.toDoubleOrNull()!!

        // Declare fields that are not always included in original XML
        var altParsed: Double? = null
        var geoidheightParsed: Double? = null

        // Skip scanning other tags

        // Scan all fields that can be present
        while (parser.next() != XmlPullParser.END_TAG || parser.name != ROUTE_POINT) {

            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                ELEVATION -> {
                    altParsed = parser.nextText().toDoubleOrNull()
                }

                GEO_HEIGHT_ABOVE_SEA -> {
                    geoidheightParsed = parser.nextText().toDoubleOrNull()
                }
            }
        } // finish scanning all present fields

        val latLong = LatLong(latParsed, lonParsed)
        return coordinatesClipper.clipCoordinatesTo85(latLong)
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    @Throws(IOException::class, ParseException::class, XmlPullParserException::class)
    private fun parseTrackSegmentWithRawPoints(parser: XmlPullParser): Segment<LatLngType> {
        val preliminarySegment = Segment<LatLngType>(mutableListOf(), mutableListOf())

        while (parser.next() != XmlPullParser.END_TAG || parser.name != TRACK_SEG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            when (parser.name) {
                TRACK_POINT -> {
                    // Same order as in parseRoute: raw attributes are read before parseTrackPoint
                    // advances the parser, and getTrackPoint pulls the adapted coordinate back out
                    // of the model.
                    readRawPoint(parser)?.let { preliminarySegment.rawPoints.add(it) }
                    preliminarySegment.coordinates.add(parseTrackPoint(parser).getTrackPoint())
                }
            }
        }

        return preliminarySegment
    }

    // Reads lat/lon attributes of the current point, or null if either is missing or not a number
    private fun readRawPoint(parser: XmlPullParser): RawPoint? {
        val lat = parser.getAttributeValue(null, PT_LAT)?.toDoubleOrNull()
            ?: return null
        val lon = parser.getAttributeValue(null, PT_LON)?.toDoubleOrNull()
            ?: return null
        return RawPoint(lat = lat, lon = lon)
    }

    private fun createSegmentMeasure(
        name: String,
        lineDescription: String,
        pointDescription: String,
        coordinates: List<LatLngType>,
        rawPoints: List<RawPoint>,
    ): Any? {
        // The ring test uses the unclipped raw values; with five points where the last equals the
        // first, the result is a polygon, and if the factory returns null for it the code falls
        // through to a line string.
        if (rawPoints.size == coordinates.size && rawPoints.isClosedRing()) {
            val polygon = adapter.createPolygon(
                name = name,
                lineDescription = lineDescription,
                coordinates = coordinates,
                ArrayList(),
            )
            if (polygon != null) return polygon
        }

        return when {
            // With fewer than four points, or an open path, two or more coordinates give a line
            // string, one gives a point, and an empty list gives null, which the callers then
            // drop.
            coordinates.size > 1 -> adapter.createLineString(
                name = name,
                lineDescription = lineDescription,
                coordinates = coordinates,
            )

            coordinates.size == 1 -> adapter.createPoint(
                name = name,
                description = pointDescription,
                coordinates = coordinates.first(),
            )

            else -> null
        }
    }

    companion object {
        /**
         * A ring needs at least four points, an exact match between the first and last lat/lon,
         * and at least three distinct points before the closing one: A,B,C,A passes, while A,B,A,A
         * leaves only A and B distinct and fails.
         */
        fun List<RawPoint>.isClosedRing(): Boolean {
            if (size < 4) return false
            val first = first()
            val last = last()
            if (first.lat != last.lat || first.lon != last.lon) return false
            val core = dropLast(1).distinct()
            return core.size >= 3
        }
    }
}
