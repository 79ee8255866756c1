/*
 * Walks a KML document with an XmlPullParser and turns each supported placemark geometry into an
 * adapter-built object, collecting them in document order. The public entry points reset
 * importedMeasurements, configure the parser and call the private parseKml. That method descends
 * through Folder/Document containers into Placemarks, then into parseGeometry, which dispatches to
 * one per-type handler. Every handler reads forward to its own end tag, so when it returns, the
 * caller's loop resumes just past the element it handed off. A container's name flows down to
 * nested placemarks unless a placemark has its own name. Point, LineString and Polygon lead to
 * adapter calls, while Track and MultiTrack are consumed without output.
 */
package lt.aldeto.libraries.shape_import_android.parser

import android.text.TextUtils
import java.io.IOException
import java.io.InputStream
import lt.aldeto.libraries.shape_import_android.adapters.ImportsAdapterIntraface
import lt.aldeto.libraries.shape_import_android.models.LatLngAlt
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * adapter builds the objects that are returned, and coordinatesClipper is applied to every parsed
 * coordinate. One instance keeps its results in importedMeasurements, so concurrent parses on the
 * same instance would write into the same list.
 */
class KMLParser(var adapter: ImportsAdapterIntraface, var coordinatesClipper: CoordinatesClipper = CoordinatesClipper()) {

    /**
     * KML writes tuples as longitude,latitude[,altitude], so longitude is field 0 and latitude is
     * field 1, the reverse of the LatLngAlt constructor order.
     */
    private var LONGITUDE_INDEX = 0
    /**
     * Regex.matches needs the whole tag name to equal one alternative, so a name such as "Points"
     * does not match. parsePlaceMark and parseMultiGeometry use this to decide that a child starts
     * a geometry.
     */
    private val GEOMETRY_REGEX = Regex("Point|LineString|Polygon|MultiGeometry|Track|MultiTrack")
    private val SINGULAR_GEOMETRY_REGEX = Regex("Point|LineString|Polygon|Track")
    private val LATITUDE_INDEX = 1
    private val ALTITUDE_INDEX = 2
    private val NAME = "name"
    private val DESCRIPTION = "description"
    /**
     * parsePolygon uses this to decide whether the following coordinates belong to the outer ring
     * or to a hole.
     */
    private val BOUNDARY_REGEX = Regex("outerBoundaryIs|innerBoundaryIs")
    private val EXTENDED_DATA = "ExtendedData"
    private val LAT_LNG_ALT_SEPARATOR = ","
    private val PLACEMARK = "Placemark"
    /**
     * Folder and Document are handled alike and are both walked by parseContainer, including when
     * one is nested in the other.
     */
    private val CONTAINER_REGEX = Regex("Folder|Document")
    /**
     * When met directly under the document or a container, elements matching this are skipped
     * whole by skip(), so their children, including any name, are never inspected.
     */
    private val UNSUPPORTED_REGEX =
            Regex("altitude|altitudeModeGroup|altitudeMode|begin|bottomFov|cookie|displayName|displayMode|displayMode|end|expires|extrude|flyToView|gridOrigin|httpQuery|leftFov|linkDescription|linkName|linkSnippet|listItemType|maxSnippetLines|maxSessionLength|message|minAltitude|minFadeExtent|minLodPixels|minRefreshPeriod|maxAltitude|maxFadeExtent|maxLodPixels|maxHeight|maxWidth|near|overlayXY|range|refreshMode|refreshInterval|refreshVisibility|rightFov|roll|rotationXY|screenXY|shape|sourceHref|state|targetHref|tessellate|tileSize|topFov|viewBoundScale|viewFormat|viewRefreshMode|viewRefreshTime|when|GroundOverlay|StyleMap|Style|NetworkLink|NetworkLinkControl")
    private val POINT = "Point"
    private val LINE_STRING = "LineString"
    private val POLYGON = "Polygon"
    private val MULTI_GEOMETRY = "MultiGeometry"
    private val TRACK = "Track"
    private val MULTI_TRACK = "MultiTrack"

    /**
     * Handlers append to this list. Each public parse method replaces it with a fresh list before
     * starting, so a list returned earlier is not cleared by a later call.
     */
    private var importedMeasurements: MutableList<Any> = mutableListOf()

    /**
     * Splits one tuple on the separator, which is treated as a regex, and drops trailing empty
     * fields. "25.28,54.69,120" gives longitude 25.28, latitude 54.69 and altitude 120.0, while
     * "25.28,54.69," gives a null altitude. parseDouble ignores surrounding whitespace, so
     * newlines around a tuple are harmless. A tuple with fewer than two fields throws
     * ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException;
     * neither is caught in this class. The point goes through coordinatesClipper before it is
     * returned.
     */
    private fun convertToLatLng(latLngAltString: String, separator: String): LatLngAlt {
        val coordinatesArray = latLngAltString.split(separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val latitude = java.lang.Double.parseDouble(coordinatesArray[LATITUDE_INDEX])
        val longitude = java.lang.Double.parseDouble(coordinatesArray[LONGITUDE_INDEX])
        val altitude = if (coordinatesArray.size > 2) java.lang.Double.parseDouble(coordinatesArray[ALTITUDE_INDEX]) else null
        return coordinatesClipper.clipCoordinatesTo85(LatLngAlt(latitude, longitude, altitude))
    }

    private fun convertToLatLngAlt(latLngAltString: String): LatLngAlt {
        return convertToLatLng(latLngAltString, LAT_LNG_ALT_SEPARATOR)
    }

    /**
     * After the outer whitespace is trimmed, tuples are separated by any run of whitespace,
     * including newlines, so "1,2 3,4\n 5,6" yields three points. Blank input trims to "", and the
     * single empty piece is dropped, giving an empty list.
     */
    private fun convertToLatLngAltArray(coordinatesString: String): List<LatLngAlt> {
        val latLngAltArray = mutableListOf<LatLngAlt>()

        val oneLinerCoordinates = coordinatesString.trim { it <= ' ' }
        val coordinatesArray = oneLinerCoordinates.split("(\\s+)".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (coordinates in coordinatesArray) {
            latLngAltArray.add(convertToLatLngAlt(coordinates))
        }
        return latLngAltArray
    }

    /**
     * Called with the parser on a Folder or Document start tag. The first next() moves inside it,
     * and the loop runs until a Folder or Document end tag. Nested containers recurse and consume
     * their own end tag, so this loop stops at its own container's end. receivedName starts as the
     * inherited name and is replaced by any name read at this level, then handed to later
     * placemarks and subfolders.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseContainer(parser: XmlPullParser, name: String) {
        var receivedName = name
        var eventType = parser.next()
        while (eventType != XmlPullParser.END_TAG || !CONTAINER_REGEX.matches(parser.name)) {
            if (parser.eventType == XmlPullParser.START_TAG) {

                // skip leaves the parser on the skipped element's end tag, so the next() at the
                // bottom of the loop continues after it.
                if (UNSUPPORTED_REGEX.matches(parser.name)) {
                    skip(parser)
                }
                if (parser.name == NAME) {
                    // nextText returns the element's text and leaves the parser on its end tag.
                    receivedName = parser.nextText()
                }
                if (CONTAINER_REGEX.matches(parser.name)) {
                    parseContainer(parser, receivedName)
                }
                if (parser.name == PLACEMARK) {
                    parsePlaceMark(parser, receivedName)
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Entered on a geometry start tag. The matching handler consumes the whole element and the
     * loop breaks, leaving the parser on that element's end tag for the caller's next().
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseGeometry(parser: XmlPullParser, name: String, description: String, indexInContainer: Int) {

        val tagName = parser.name
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_TAG || !TextUtils.equals(parser.name, tagName)) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == POINT) {
                    parsePoint(parser, name, description, indexInContainer)
                    break
                }
                if (parser.name == LINE_STRING) {
                    parseLineString(parser, name, description, indexInContainer)
                    break
                }
                if (parser.name == POLYGON) {
                    parsePolygon(parser, name, description, indexInContainer)
                    break
                }
                if (parser.name == MULTI_GEOMETRY) {
                    // Moves off the MultiGeometry start tag first. MultiGeometry itself matches
                    // GEOMETRY_REGEX, so without this step parseMultiGeometry would hand the same
                    // tag back to parseGeometry and recurse without end.
                    parser.next()
                    parseMultiGeometry(parser, name, description, indexInContainer)
                    break
                }
                if (parser.name == TRACK) {
                    parseTrack(parser, name, description, indexInContainer)
                    break
                }
                if (parser.name == MULTI_TRACK) {
                    parseMultiTrack(parser, name, description, indexInContainer)
                    break
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Scans to the end of the document. Anything outside a container or placemark, such as the kml
     * root element, is passed over. Top-level containers and placemarks start with an empty
     * inherited name.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseKml(parser: XmlPullParser) {
        var eventType = 0
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()
            if (parser.eventType == XmlPullParser.START_TAG) {

                if (UNSUPPORTED_REGEX.matches(parser.name)) {
                    skip(parser)
                }
                if (CONTAINER_REGEX.matches(parser.name)) {
                    parseContainer(parser, "")
                }
                if (parser.name == PLACEMARK) {
                    parsePlaceMark(parser, "")
                }
            }
        }
    }

    /**
     * Reads up to the LineString end tag; if several coordinates elements appear, the last one
     * wins. The adapter is called only for a non-empty path, and a null result from it is not
     * recorded.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseLineString(parser: XmlPullParser, name: String, description: String, intex: Int) {
        var eventType = parser.eventType
        var latLongArray: List<LatLngAlt> = mutableListOf<LatLngAlt>()
        while (eventType != XmlPullParser.END_TAG || parser.name != LINE_STRING) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "coordinates") {
                val coordinates = parser.nextText()
                latLongArray = convertToLatLngAltArray(coordinates)
            }
            eventType = parser.next()
        }
        if (latLongArray.isNotEmpty()) {
            adapter.createLineString(name, description, latLongArray)?.let { importedMeasurements.add(it) }
        }
    }

    /**
     * Entered just after the MultiGeometry start tag. Each child geometry goes through
     * parseGeometry with a running index that starts at indexInContainer, so the children of a
     * MultiGeometry at index 0 get 0, 1, 2 and so on. Nested MultiGeometry children recurse the
     * same way.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseMultiGeometry(parser: XmlPullParser, name: String, description: String, indexInContainer: Int) {
        var eventType = parser.eventType
        var container = indexInContainer
        while (eventType != XmlPullParser.END_TAG || parser.name != MULTI_GEOMETRY) {
            if (eventType == XmlPullParser.START_TAG) {
                if (GEOMETRY_REGEX.matches(parser.name)) {
                    parseGeometry(parser, name, description, container)
                    container++
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Steps past the MultiTrack start tag, then hands each Track child to parseTrack with a
     * running index until the MultiTrack end tag.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseMultiTrack(parser: XmlPullParser, name: String, description: String, indexInContainer: Int) {
        var eventType = parser.next()
        var container = indexInContainer
        while (eventType != XmlPullParser.END_TAG || parser.name != MULTI_TRACK) {
            if (eventType == XmlPullParser.START_TAG && parser.name == TRACK) {
                parseTrack(parser, name, description, container)
                container++
            }
            eventType = parser.next()
        }
    }

    /**
     * Entered on the Placemark start tag and reads to its end tag. Name and description are taken
     * as they are met, so a geometry receives only those that come before it: a description
     * written after the geometry is not passed on. Without a name, the enclosing container's name
     * is used, and the description defaults to empty. Every direct geometry starts at index 0.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parsePlaceMark(parser: XmlPullParser, name: String) {
        var eventType = parser.eventType
        var receivedName = name
        var description = ""
        while (eventType != XmlPullParser.END_TAG || parser.name != PLACEMARK) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == NAME) {
                    receivedName = parser.nextText()
                }
                if (parser.name == DESCRIPTION) {
                    description = parser.nextText()
                }
                if (GEOMETRY_REGEX.matches(parser.name ?: "")) {
                    parseGeometry(parser, receivedName, description, 0)
                }
            }
            eventType = parser.next()
        }
    }

    /**
     * Reads to the Point end tag. The last coordinates element wins, and a Point without one
     * produces nothing. Returns indexInContainer + 1 as the next index.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parsePoint(parser: XmlPullParser, name: String, description: String, indexInContainer: Int): Int {
        var eventType = parser.eventType
        var latLngAlt: LatLngAlt? = null
        while (eventType != XmlPullParser.END_TAG || parser.name != POINT) {
            if (eventType == XmlPullParser.START_TAG && parser.name == "coordinates") {
                val coordinates = parser.nextText()
                latLngAlt = convertToLatLngAlt(coordinates)
            }
            eventType = parser.next()
        }
        if (latLngAlt != null) {
            adapter.createPoint(name, description, latLngAlt)?.let { importedMeasurements.add(it) }
        }
        return indexInContainer + 1
    }

    /**
     * outer follows the most recent boundary start tag. Coordinates under outerBoundaryIs replace
     * outerPath, and all others are appended to innerPaths, including any that come before a
     * boundary tag, since outer starts false. The adapter is called only when an outer ring was
     * found, so a polygon with only holes yields nothing.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parsePolygon(parser: XmlPullParser, name: String, description: String, intex: Int) {
        var eventType = parser.eventType
        var outerPath: List<LatLngAlt> = mutableListOf<LatLngAlt>()
        val innerPaths = mutableListOf<List<LatLngAlt>>()
        var outer = false
        while (eventType != XmlPullParser.END_TAG || parser.name != POLYGON) {
            if (eventType == XmlPullParser.START_TAG) {
                if (BOUNDARY_REGEX.matches(parser.name)) {
                    outer = parser.name == "outerBoundaryIs"
                } else
                    if (parser.name == "coordinates") {
                        if (outer) {
                            val coordinates = parser.nextText()
                            outerPath = convertToLatLngAltArray(coordinates)
                        } else {
                            val coordinates = parser.nextText()
                            innerPaths.add(convertToLatLngAltArray(coordinates))
                        }
                    }
            }
            eventType = parser.next()
        }
        if (!outerPath.isEmpty()) {
            adapter.createPolygon(name, description, outerPath, innerPaths)?.let { importedMeasurements.add(it) }
        }
    }

    // Track geometry is not imported; the element is only read up to its end tag.
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseTrack(parser: XmlPullParser, name: String, description: String, index: Int) {
        var eventType = parser.eventType
        var coordinates = mutableListOf<List<Float>>()
        while (eventType != XmlPullParser.END_TAG || parser.name != TRACK) {
            eventType = parser.next()
        }
    }

    /**
     * Counts depth from the current start tag: each nested start adds one and each end removes
     * one. For <Style><IconStyle/></Style>, depth goes 1→2→1→0, and the method returns with the
     * parser on the Style end tag. Text events leave depth unchanged. Throws IllegalStateException
     * unless called on a start tag.
     */
    @Throws(IOException::class, XmlPullParserException::class)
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

    /**
     * Resets the result list, builds a parser with namespace processing turned off and parses the
     * stream to its end, returning the list the handlers filled. A null encoding lets the parser
     * detect the encoding from the document. use{} closes inputStream on return or on exception.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseKml(inputStream: InputStream): List<Any> {
        importedMeasurements = mutableListOf()

        val factory = XmlPullParserFactory.newInstance()
        factory.setNamespaceAware(true)
        val parser = factory.newPullParser()

        inputStream.use {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputStream, null)
            parseKml(parser)
        }
        return importedMeasurements
    }

    /**
     * Uses the same setup and parse as parseKml but leaves the stream open, so a wrapping
     * ZipInputStream can move on to its next entry after this returns.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseKmlNoClosing(inputStream: InputStream): List<Any> {
        importedMeasurements = mutableListOf()

        val factory = XmlPullParserFactory.newInstance()
        factory.setNamespaceAware(true)
        val parser = factory.newPullParser()

        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(inputStream, null)
        parseKml(parser)

        return importedMeasurements
    }
}
