/*
 * Turns a KML document read through an XmlPullParser into geometry objects that the injected
 * factory adapter creates. The public parse methods reset the shared importedMeasurements list and
 * wrap the stream so read progress reaches mParserProgressListener. They then hand the parser to a
 * recursive walk: Folder/Document containers pass their name down to Placemarks, and Placemarks
 * pass name and description to parseGeometry, which dispatches to one per-type parser. Coordinate
 * text is split on whitespace into lon,lat tuples, clipped and converted by coordinateAdapter, and
 * every geometry the adapter returns non-null is appended to the shared list. Most helpers start
 * on their element's start tag and return on its end tag, so the caller's next() resumes after
 * that element.
 */
package lt.aldeto.libraries.shape_import_android.parse.parser

import android.text.TextUtils
import android.util.Log

import com.aldeto.geocommons.LatLong

import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.ObservableInputStream
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * adapter builds the point, line and polygon objects and can return null to drop one;
 * coordinateAdapter converts each clipped LatLong into the caller's coordinate type.
 */
class KMLParser<LatLngType>(var adapter: ImportObjectFactoryInterface<LatLngType>, var coordinateAdapter: CoordinatesAdapter<LatLngType>, var coordinatesClipper: CoordinatesClipper = CoordinatesClipper()) {
    /**
     * Replaced, not cleared, at the start of each public parse call, so a list returned earlier
     * keeps its contents; since helpers append to this field, one instance should run one parse at
     * a time.
     */
    private var importedMeasurements: MutableList<BaseGeometryInterface<LatLngType>> = mutableListOf()
    /**
     * Optional; receives read progress through reportProgressNoClosing while the stream is
     * consumed.
     */
    var mParserProgressListener: ProgressListener? = null

    /**
     * Geometry types that may be classes as singular geometries
     */
    private val singularGeometryRegex = "Point|LineString|Polygon|Track".toRegex()

    /**
     * Geometry types list that may be classes as boundaries
     */
    private val boundaryRegex = "outerBoundaryIs|innerBoundaryIs".toRegex()

    /**
     * lat, lng, alt order in array
     */
    private val latitudeIndex = 1
    /**
     * KML writes tuples as longitude,latitude[,altitude], so longitude is index 0 and latitude
     * index 1; e.g. "24.1,54.6,0" gives lat 54.6 and lng 24.1.
     */
    private var longitudeIndex = 0
    private val altitudeIndex = 2

    /**
     * KML element tags
     */
    private val NAME: String = "name"
    private val DESCRIPTION: String = "description"
    private val EXTENDED_DATA: String = "ExtendedData"
    private val LAN_LNG_ALT_SEPARATOR: String = ","
    private val PLACEMARK: String = "Placemark"
    /**
     * Used with containsMatchIn, so any tag whose name contains Folder or Document counts as a
     * container, both when entering one and when parseContainer looks for its end.
     */
    private val containerRegex = "Folder|Document".toRegex()

    /**
     * Not supported tags which will be ignored.
     */
    private val unsupportedRegex = "altitude|altitudeModeGroup|altitudeMode|begin|bottomFov|cookie|displayName|displayMode|displayMode|end|expires|extrude|flyToView|gridOrigin|httpQuery|leftFov|linkDescription|linkName|linkSnippet|listItemType|maxSnippetLines|maxSessionLength|message|minAltitude|minFadeExtent|minLodPixels|minRefreshPeriod|maxAltitude|maxFadeExtent|maxLodPixels|maxHeight|maxWidth|near|overlayXY|range|refreshMode|refreshInterval|refreshVisibility|rightFov|roll|rotationXY|screenXY|shape|sourceHref|state|targetHref|tessellate|tileSize|topFov|viewBoundScale|viewFormat|viewRefreshMode|viewRefreshTime|when|GroundOverlay|StyleMap|Style|NetworkLink|NetworkLinkControl".toRegex()

    /**
     * Geometry element tags
     */
    private val POINT: String = "Point"
    private val LINE_STRING: String = "LineString"
    private val POLYGON: String = "Polygon"
    private val MULTI_GEOMETRY: String = "MultiGeometry"
    private val TRACK: String = "Track"
    private val MULTI_TRACK: String = "MultiTrack"

    private val OUTER_BOUNDARY: String = "outerBoundaryIs"
    private val INNER_BOUNDARY: String = "innerBoundaryIs"
    private val COORDINATES: String = "coordinates"


    /**
     * Geometries that will be parsed if KML contains multiple geometries
     */
    private val geometryRegex = "Point|LineString|Polygon|MultiGeometry|Track|MultiTrack".toRegex()


    /**
     * Converts two comma separated coordinates into latlng objects. Also clips values with the coordinates clipper
     */

    private fun convertToLatLng(coordinateString: String, separator: String): LatLngType {

        // The separator is applied as a regex and trailing empty pieces are dropped, so
        // "24.1,54.6," still yields two parts; fewer than two parts throws an index exception and
        // a non-numeric part throws NumberFormatException, which propagates out of the public
        // parse call.
        val splitter = coordinateString.split(separator.toRegex()).dropLastWhile { it.isEmpty() }
        val latLon = splitter.toTypedArray()
        val lat = latLon[latitudeIndex].toDouble()
        val lng = latLon[longitudeIndex].toDouble()
        if (latLon.size > 2) {
            // The altitude, when present, is parsed, so a malformed third value also throws, but
            // it is not passed on.
            latLon[altitudeIndex].toDouble()
        }
        // Clipping is done on the LatLong before conversion, so the adapter only ever receives the
        // clipper's output.
        val primitiveCoordinate = coordinatesClipper.clipCoordinatesTo85(LatLong(lat, lng))

        return coordinateAdapter.parseCoordinate(primitiveCoordinate)
    }

    private fun convertToLatLong(coordinateString: String): LatLngType {
        return convertToLatLng(coordinateString, LAN_LNG_ALT_SEPARATOR)
    }

    /**
     * Walks a Folder or Document until the next container end tag; nested containers recurse and
     * consume their own end tag first, so this loop stops only at its own end. A name child
     * replaces the inherited name for placemarks that follow it, and a placemark without its own
     * name keeps that container name.
     */
    private fun parseContainer(parser: XmlPullParser, name: String) {
        var containerName = name
        var eventType = parser.next()
        while (true) {
            if (eventType == XmlPullParser.END_TAG && containerRegex.containsMatchIn(parser.name)) {
                return
            }
            if (parser.eventType == XmlPullParser.START_TAG) {
                // containsMatchIn matches substrings, so any tag whose name contains an entry is
                // skipped with its whole subtree, e.g. ExtendedData (contains "end") or LineStyle
                // (contains "Style"); afterwards the parser sits on that element's end tag, whose
                // name matches none of the checks below.
                if (unsupportedRegex.containsMatchIn(parser.name)) {
                    skip(parser)
                }
                // nextText leaves the parser on the name end tag, so the next() below moves past
                // it.
                if (parser.name == NAME) {
                    containerName = parser.nextText()
                }
                if (containerRegex.containsMatchIn(parser.name)) {
                    parseContainer(parser, containerName)
                }
                if (parser.name == PLACEMARK) {
                    parsePlaceMark(parser, containerName)
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Called on a coordinates start tag; the text may arrive in several TEXT events, so each chunk
     * is appended to the previous leftover and only tuples already ended by whitespace are
     * converted inside the loop.
     */
    private fun parseCoordinates(parser: XmlPullParser): List<LatLngType> {
        var eventType = parser.eventType

        val coordinates = mutableListOf<LatLngType>()
        var buffer = kotlin.CharArray(0)
        var i = 0
        val bufferLenght = IntArray(2)


        while (!(eventType == XmlPullParser.END_TAG && parser.name == COORDINATES)) {
            if (eventType == XmlPullParser.TEXT) {
                // getTextCharacters writes the offset into bufferLenght[0] and the length into
                // bufferLenght[1]; the chunk is copied out at once because the parser's array may
                // be overwritten by the next event.
                val chunkBuffer = parser.getTextCharacters(bufferLenght)
                buffer = buffer.copyOf(buffer.size + bufferLenght[1])
                System.arraycopy(chunkBuffer, bufferLenght[0], buffer, buffer.size - bufferLenght[1], bufferLenght[1])
                // The returned leftover becomes the new buffer, e.g. a chunk ending in " 25.2,5"
                // is kept and joined with the next chunk "4.7,0" into " 25.2,54.7,0".
                buffer = readLatLongFromBuffer(endOfCoordinates = false, buffer = buffer, coordinates = coordinates)
                Log.e("SSSSS", "Read Buffer size: " + bufferLenght[1])
            }
            eventType = parser.next()
        }
        // The last tuple usually has no trailing whitespace, so any leftover is flushed with
        // endOfCoordinates true; an empty leftover means the text ended on whitespace and nothing
        // is pending.
        if (buffer.isEmpty()) {
            i = 1
        }
        if (i == 0) {
            readLatLongFromBuffer(endOfCoordinates = true, buffer = buffer, coordinates = coordinates)
        }
        return coordinates
    }

    /**
     * Collects points from every coordinates element found before the end tag named tag, such as
     * the LinearRing inside a boundary, concatenated in document order.
     */
    private fun parseCoordinatesContainer(parser: XmlPullParser, tag: String): List<LatLngType> {
        var eventType = parser.eventType

        val coordinates = mutableListOf<LatLngType>()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == tag)) {
            if (eventType == XmlPullParser.START_TAG && parser.name == COORDINATES) {
                coordinates.addAll(parseCoordinates(parser))
            }
            eventType = parser.next()
        }
        return coordinates
    }

    /**
     * Dispatches the first recognised geometry tag it meets to its parser and then stops, leaving
     * the parser on that element's end tag. Dispatch compares names exactly, so a prefixed name
     * such as gx:Track, which reaches this method through the substring regex, is not dispatched
     * and is instead walked through to its end tag.
     */
    private fun parseGeometry(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        val startTag = parser.name
        var eventType = parser.eventType
        var geometryName = name
        var geometryDescription = description

        while (!(eventType == XmlPullParser.END_TAG && TextUtils.equals(parser.name, startTag))) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == POINT) {
                    parsePoint(parser, geometryName, geometryDescription, measurementCategoryId)
                    break
                }
                if (parser.name == LINE_STRING) {
                    parseLineString(parser, geometryName, geometryDescription, measurementCategoryId)
                    break
                }
                if (parser.name == POLYGON) {
                    parsePolygon(parser, geometryName, geometryDescription, measurementCategoryId)
                    break
                }
                if (parser.name == MULTI_GEOMETRY) {
                    // Moves past the MultiGeometry start tag before handing over, so
                    // parseMultiGeometry starts on its first inner event.
                    parser.next()
                    parseMultiGeometry(parser, geometryName, geometryDescription, measurementCategoryId)
                    break
                }
                if (parser.name == TRACK) {
                    parseTrack(parser, geometryName, geometryDescription, measurementCategoryId)
                    break
                }
                if (parser.name == MULTI_TRACK) {
                    parseMultiTrack(parser, geometryName, geometryDescription,measurementCategoryId)
                    break
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Top-level walk until END_DOCUMENT; placemarks outside any container get an empty default
     * name, and because containers and placemarks return on their own end tag, the next() in the
     * loop condition moves on.
     */
    private fun parseKml(parser: XmlPullParser) {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (unsupportedRegex.containsMatchIn(parser.name)) {
                    skip(parser)
                }
                if (containerRegex.containsMatchIn(parser.name)) {
                    parseContainer(parser, "")
                }
                if (parser.name == PLACEMARK) {
                    parsePlaceMark(parser, "")
                }
            }
        }
    }

    /**
     * Points from all coordinates elements inside one LineString join one list; an empty list
     * creates no geometry, and a null from the adapter is dropped.
     */
    private fun parseLineString(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        var eventType = parser.eventType
        var latLongs = mutableListOf<LatLngType>()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == LINE_STRING)) {
            if (eventType == XmlPullParser.START_TAG && parser.name == COORDINATES) {
                latLongs.addAll(parseCoordinates(parser))
            }
            eventType = parser.next()
        }

        if (latLongs.isNotEmpty()) {
            val model: LineGeometry<LatLngType>? = adapter.createLineString(name, description, latLongs)

            if (model != null) importedMeasurements.add(model)
        }
    }

    /**
     * Every child geometry goes through parseGeometry, so a nested MultiGeometry recurses, and
     * each member becomes a separate geometry sharing the placemark's name and description; the
     * category value rises by one per member.
     */
    private fun parseMultiGeometry(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        var category = measurementCategoryId
        var eventType = parser.eventType
        while (!(eventType == XmlPullParser.END_TAG && parser.name == MULTI_GEOMETRY)) {
            if (eventType == XmlPullParser.START_TAG && geometryRegex.containsMatchIn(parser.name)) {
                parseGeometry(parser, name, description, category)
                category++
            }
            eventType = parser.next()
        }
    }

    /**
     * Moves past its own start tag, then hands each Track child to parseTrack until the MultiTrack
     * end tag.
     */
    private fun parseMultiTrack(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        var category = measurementCategoryId
        var eventType = parser.next()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == MULTI_TRACK)) {
            if (eventType == XmlPullParser.START_TAG && parser.name == TRACK) {
                parseTrack(parser, name, description, category)
                category++
            }
            eventType = parser.next()
        }
    }

    /**
     * name and description only apply to geometries that come after them, since parseGeometry
     * receives the values read so far; several geometry children in one Placemark each produce
     * their own geometry.
     */
    private fun parsePlaceMark(parser: XmlPullParser, name: String) {
        var placeMarkName = name
        var description = ""
        var eventType = parser.eventType
        while (!(eventType == XmlPullParser.END_TAG && parser.name == PLACEMARK)) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == NAME) {
                    placeMarkName = parser.nextText()
                }
                if (parser.name == DESCRIPTION) {
                    description = parser.nextText()
                }
                if (parser.name != null && geometryRegex.containsMatchIn(parser.name!!)) {
                    parseGeometry(parser, placeMarkName, description, 0)
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Reads the coordinates text in one piece with nextText and expects a single tuple; if several
     * coordinates elements appear, the last one wins. Returns the given id plus one, e.g. 0 gives
     * 1.
     */
    private fun parsePoint(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int): Int {
        var eventType = parser.eventType
        var coordinates: LatLngType? = null
        while (!(eventType == XmlPullParser.END_TAG && parser.name == POINT)) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "coordinates") {
                val coordinateString = parser.nextText()
                coordinates = convertToLatLong(coordinateString)
            }
            eventType = parser.next()
        }

        if (coordinates != null) {
            val measurement: PointGeometry<LatLngType>? = adapter.createPoint(name, description, coordinates)

            if (measurement != null) importedMeasurements.add(measurement)
        }
        return measurementCategoryId + 1
    }

    /**
     * A later outerBoundaryIs replaces an earlier one through clear then addAll, while each
     * innerBoundaryIs adds one hole; a polygon without outer points is not created.
     */
    private fun parsePolygon(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        var eventType = parser.eventType
        var outerBounds: MutableList<LatLngType> = mutableListOf()
        var innerBounds: MutableList<List<LatLngType>> = mutableListOf()
        while (!(eventType == XmlPullParser.END_TAG && parser.name == POLYGON)) {
            if (eventType == XmlPullParser.START_TAG) {
                if (parser.name == OUTER_BOUNDARY) {
                    outerBounds.clear()
                    outerBounds.addAll(parseCoordinatesContainer(parser, OUTER_BOUNDARY))
                }
                if (parser.name == INNER_BOUNDARY) {
                    innerBounds.add(parseCoordinatesContainer(parser, INNER_BOUNDARY).toList())
                }
            }
            eventType = parser.next()
        }

        if (outerBounds.isNotEmpty()) {
            val measurement: PolygonGeometry<LatLngType>? = adapter.createPolygon(name, description, outerBounds, innerBounds)

            if (measurement != null) importedMeasurements.add(measurement)
        }
    }

    /**
     * Consumes events up to the Track end tag, so the caller resumes after the track; no geometry
     * is added here.
     */
    private fun parseTrack(parser: XmlPullParser, name: String, description: String, measurementCategoryId: Int) {
        val latLongs = mutableListOf<LatLngType>()
        var eventType = parser.eventType

        while (!(eventType == XmlPullParser.END_TAG && parser.name == TRACK)) {
            eventType = parser.next()
        }
    }

    /**
     * 1. Finds latitude and longitude pair in the buffer and adds them to coordinate list.
     * 2. Returns last characters that might be cut off
     * @param endOfCoordinates - if true, the characters at the end of the buffer are read as a complete pair
     * @param buffer - char buffer with coordinates to read.
     * @param coordinates - list in which to insert coordinates found
     * @return Char array, of characters left out of the pair, that will be used in next iteration.
     */
    private fun readLatLongFromBuffer(endOfCoordinates: Boolean, buffer: CharArray, coordinates: MutableList<LatLngType>): CharArray {
        // start holds the index of the whitespace that ended the last converted tuple; the
        // leftover is copied from there, so it begins with that whitespace character, which the
        // next call ignores.
        var latLongCharacter = ""
        var start = 0
        // Each character is tested on its own against this pattern, which amounts to asking
        // whether it is whitespace.
        val patter = Pattern.compile("(\\s+)")
        var i = 0

        while (i < buffer.size) {
            val character = buffer[i]
            val char = character.toString()
            val matcher = patter.matcher(char)
            val isEmpty = !matcher.matches()
            if (isEmpty) {
                latLongCharacter += character
            }
            // With endOfCoordinates, the final character also closes a tuple; it was already
            // appended above, so a trailing "25.2,54.7" is converted whole.
            if (matcher.matches() || (endOfCoordinates && i == buffer.size - 1)) {
                if (latLongCharacter.isNotEmpty()) {
                    coordinates.add(convertToLatLong(latLongCharacter))
                    latLongCharacter = ""
                    start = i
                }
            }
            i++
        }
        // Example: for "24.1,54.6,0 25.2,5" (18 chars) the space at 11 closes the first tuple, so
        // leftoverSize = 18 - 1 - 11 = 6, becomes 7, and " 25.2,5" is returned. With no tuple
        // found, start stays 0 and the whole buffer is kept; when the last character closed a
        // tuple, the size is 0 and an empty array comes back.
        var leftoverSize = buffer.size - 1 - start
        leftoverSize = if (leftoverSize > 0) leftoverSize + 1 else 0

        if (leftoverSize <= 0) {
            return CharArray(0)
        }

        val leftover = CharArray(leftoverSize)
        var leftoverIndex = 0
        i = start
        while (i <= buffer.size - 1) {
            leftover[leftoverIndex] = buffer[i]
            leftoverIndex++
            i++
        }
        return leftover
    }

    /**
     * Passed as the callback to ObservableInputStream; does nothing while no listener is set.
     */
    private fun reportProgressNoClosing(progress: Long, total: Long) {
        if (mParserProgressListener != null) {
            mParserProgressListener!!.progress(progress, total)
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        // Must start on a start tag; depth counts nested elements, so it returns on the matching
        // end tag and leaves the caller's next() to move past it.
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

    /**
     * Parse KML Input stream and return list of parsed models
     *
     * @param stream        - KML input stream to be parsed
     * @param streamSize    - Size of the input stream
     * @return Parsed measurements
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseKmlNoClosing(stream: InputStream, streamSize: Long): List<BaseGeometryInterface<LatLngType>> {
        importedMeasurements = ArrayList<BaseGeometryInterface<LatLngType>>()

        val factory = XmlPullParserFactory.newInstance()
        // The FEATURE_PROCESS_NAMESPACES call below turns namespace processing back off, so tag
        // names keep any prefix, and the exact-name checks only match unprefixed tags.
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // The stream is wrapped so bytes read are reported against streamSize; this variant does
        // not close the stream, leaving that to the caller.
        val observableInputStream = ObservableInputStream(stream, streamSize, progressCallback = ::reportProgressNoClosing)
        parser.setInput(observableInputStream, null)

        parseKml(parser)
        return importedMeasurements
    }

    /**
     * Parse KML Input stream and return list of parsed models
     *
     * @param stream        - KML input stream to be parsed
     * @param streamSize    - Size of the input stream
     * @return Parsed measurements
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseKml(stream: InputStream, streamSize: Long): List<BaseGeometryInterface<LatLngType>> {
        importedMeasurements = ArrayList<BaseGeometryInterface<LatLngType>>()

        val factory = XmlPullParserFactory.newInstance()
        factory.isNamespaceAware = true
        val parser = factory.newPullParser()
        val observableInputStream = ObservableInputStream(stream, streamSize, progressCallback = ::reportProgressNoClosing)
        // use closes the wrapper after parsing, also when parsing throws, and the list is returned
        // only when parsing completes.
        observableInputStream.use {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(it, null)

            parseKml(parser)
        }
        return importedMeasurements
    }
}
