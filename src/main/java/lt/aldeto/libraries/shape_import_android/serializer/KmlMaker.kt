/*
 * Turns a list of shareable measures into a KML 2.2 document using an XmlPull serializer.
 * generateKml first writes one Style for each distinct pair of shape type and color. It then
 * writes one Placemark for each measure whose geometry is usable, and each Placemark points back
 * to its style through an id that is built the same way in both places. Points pass through the
 * adapter and the clipper, and polygon rings also pass through the orientation utility, before
 * they are written.
 */
package lt.aldeto.libraries.shape_import_android.serializer

import android.graphics.Color
import android.util.Xml
import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.enums.ShapeType
import lt.aldeto.libraries.shape_import_android.models.share.ShareableMeasureInterface
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.KmlColorUtils
import org.xmlpull.v1.XmlSerializer
import java.io.File
import java.io.FileWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.io.Writer

/**
 * Generic over the caller's coordinate type. The adapter converts each LatLngType into objects
 * whose latitude, longitude and optional altitude are read here, and it parses them back when a
 * ring has to be closed.
 */
class KmlMaker<LatLngType>(
    var mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>,
    var coordinatesClipper: CoordinatesClipper = CoordinatesClipper()
) {

    /**
     * Built from the adapter given to the constructor, so assigning a new mCoordinateObjectAdapter
     * later leaves this util on the old one.
     */
    var coordinateManipulationUtil: CoordinateManipulationUtil<LatLngType> =
        CoordinateManipulationUtil(mCoordinateObjectAdapter)

    /**
     * Writes each point as longitude,latitude,altitude plus a space, after adapter conversion and
     * clipping, with a null altitude written as 0. For example, lat 54.7, lon 25.3 and no altitude
     * give "25.3,54.7,0 ". An empty list yields an empty coordinates element.
     */
    private fun addCoordinates(serializer: XmlSerializer, coordinatesList: List<LatLngType>) {
        var coordinatesText = ""
        for (c in coordinatesList) {
            val convertCoordinate = coordinatesClipper.clipCoordinatesTo85(mCoordinateObjectAdapter.convertCoordinate(c))
            coordinatesText += "${convertCoordinate.longitude},${convertCoordinate.latitude},${convertCoordinate.altitude ?: 0} "
        }
        with(serializer) {
            startTag(null, "coordinates")
            text(coordinatesText)
            endTag(null, "coordinates")
        }
    }

    /**
     * Writes nothing when the center is null. Otherwise the center is written as "lon, lat, alt",
     * with spaces after the commas and 0.0 for a missing altitude. A null radius would be written
     * as "0.0", but generateKml only gets here when both center and radius are set.
     */
    private fun addExtendedCircleFieldData(serializer: XmlSerializer, measure: ShareableMeasureInterface){
        if(measure.shareableGetCenter() != null) {
            val centerCoordinate = mCoordinateObjectAdapter.convertCoordinate(measure.shareableGetCenter()!! as LatLngType)
            addExtendedData(
                serializer, mapOf(
                    ("radius" to (measure.shareableGetRadius() ?: 0.0).toString()),
                    "center" to "${centerCoordinate.longitude}, ${centerCoordinate.latitude}, ${centerCoordinate.altitude ?: 0.0}"
                )
            )
        }
    }

    /**
     * Each entry becomes a Data element named by its key, with a value child. Entries follow the
     * map's iteration order, which for mapOf is insertion order, so radius comes before center.
     */
    private fun addExtendedData(serializer: XmlSerializer, attributes: Map<String, String>){
        with(serializer) {
            startTag(null, "ExtendedData")
            for(attribute in attributes.keys){
                val value = attributes[attribute]
                startTag(null, "Data")
                attribute(null, "name", attribute)
                startTag(null, "value")
                text(value)
                endTag(null, "value")
                endTag(null, "Data")
            }
            endTag(null, "ExtendedData")
        }
    }

    private fun addLine(serializer: XmlSerializer, lineStringMeasure: ShareableMeasureInterface) {
        val linecoord = lineStringMeasure.shareableGetCoordinates() as List<LatLngType>
        with(serializer) {
            startTag(null, "LineString")
            addCoordinates(serializer, linecoord)
            endTag(null, "LineString")
        }
    }

    /**
     * Children are written in the order name, description, styleUrl, optional ExtendedData, then
     * geometry, which is the sequence the KML Placemark schema expects. The styleUrl only resolves
     * because getMeasureStyleId rebuilds the same id that generateKml gave to the Style.
     */
    private fun addPlaceMark(serializer: XmlSerializer, measure: ShareableMeasureInterface) {
        with(serializer) {
            startTag(null, "Placemark")
            startTag(null, "name")
            text(measure.shareableGetName())
            endTag(null, "name")
            startTag(null, "description")
            text(measure.shareableGetDescription())
            endTag(null, "description")
            startTag(null, "styleUrl")
            text("#" + getMeasureStyleId(measure))
            endTag(null, "styleUrl")
            if (measure.shareableGetType() == ShapeType.CIRCLE_FIELD) {
                addExtendedCircleFieldData(serializer, measure)
            }
        }
        // Circle fields are drawn as polygons from their ring coordinates. Any other type leaves
        // the Placemark without geometry.
        when (measure.shareableGetType()) {
            ShapeType.AREA -> {
                addPolygon(serializer, measure)
            }
            ShapeType.CIRCLE_FIELD -> {
                addPolygon(serializer, measure)
            }
            ShapeType.DISTANCE -> {
                addLine(serializer, measure)
            }
            ShapeType.POI -> {
                addPoi(serializer, measure)
            }
            else -> {}
        }
        with(serializer) {
            endTag(null, "Placemark")
        }
    }

    /**
     * A POI's coordinates object is a single point, wrapped in a one-element list so the shared
     * coordinate formatting can be reused.
     */
    private fun addPoi(serializer: XmlSerializer, poi: ShareableMeasureInterface) {
        with(serializer) {
            startTag(null, "Point")
            addCoordinates(serializer, listOf(poi.shareableGetCoordinates() as LatLngType))
            endTag(null, "Point")
        }
    }

    /**
     * The first ring is the outer boundary and every later ring is a hole. The outer ring and
     * every hole must be non-empty, or the index lookups throw.
     */
    private fun addPolygon(serializer: XmlSerializer, polygonMeasure: ShareableMeasureInterface) {
        val allRings = polygonMeasure.shareableGetCoordinates() as List<List<LatLngType>>
        val outRing = allRings.toMutableList()[0].toMutableList()
        val inRings = if (allRings.size > 1) allRings.subList(1, allRings.size).toMutableList() else mutableListOf()

        // Close the ring by repeating the first point if it is not closed yet
        val firstCoordinate = mCoordinateObjectAdapter.convertCoordinate(allRings.toMutableList()[0][0])
        val lastCoordiante = mCoordinateObjectAdapter.convertCoordinate(allRings.toMutableList()[0][allRings.toMutableList()[0].size - 1])


        // Closure is judged on latitude and longitude only, so a last point that differs only in
        // altitude still counts as closed. For example, ring A,B,C with C unlike A becomes
        // A,B,C,A, while A,B,C,A stays as it is.
        if ((firstCoordinate.latitude != lastCoordiante.latitude) ||
            (firstCoordinate.longitude != lastCoordiante.longitude)
        ) {
            // The appended point is parsed back from the converted first point rather than reusing
            // the original object.
            outRing.add(mCoordinateObjectAdapter.parseCoordinate(firstCoordinate))
        }

        // make sure the outer ring has the orientation expected for a boundary
        val validOutRing = coordinateManipulationUtil.validatePolygonBoundaryOrientation(outRing).toMutableList()


        val validInRings = mutableListOf<MutableList<LatLngType>>()
        // Each hole gets the same closure test on its own copy, followed by the hole orientation
        // check instead of the boundary one.
        for (inRing in inRings) {
            val extenededInRing = inRing.toMutableList()
            val inRingFirstCoordinate = mCoordinateObjectAdapter.convertCoordinate(inRing[0])
            val inRingLastCoordiante = mCoordinateObjectAdapter.convertCoordinate(inRing[inRing.size - 1])

            if ((inRingFirstCoordinate.latitude != inRingLastCoordiante.latitude) ||
                (inRingFirstCoordinate.longitude != inRingLastCoordiante.longitude)
            ) {
                extenededInRing.add(mCoordinateObjectAdapter.parseCoordinate(inRingFirstCoordinate))
            }
            val validInRing = coordinateManipulationUtil.validatePolygonHoleOrientation(extenededInRing).toMutableList()
            validInRings.add(validInRing)
        }

        with(serializer) {
            startTag(null, "Polygon")
            startTag(null, "outerBoundaryIs")
            startTag(null, "LinearRing")
            addCoordinates(serializer, validOutRing)
            endTag(null, "LinearRing")
            endTag(null, "outerBoundaryIs")

            for (inRing in validInRings) {
                startTag(null, "innerBoundaryIs")
                startTag(null, "LinearRing")
                addCoordinates(serializer, inRing)
                endTag(null, "LinearRing")
                endTag(null, "innerBoundaryIs")
            }
            endTag(null, "Polygon")
        }
    }

    /**
     * Opens a Style carrying styleID and fills it according to the shape type. Types outside the
     * four handled here get an empty Style, so the id still exists.
     */
    private fun addStyle(serializer: XmlSerializer, type: ShapeType, styleID: String, color: Int) {
        with(serializer) {
            startTag(null, "Style")
            attribute(null, "id", styleID)
        }
        when (type) {
            ShapeType.AREA -> {
                addStyleContentForPolygon(serializer, color)
            }
            ShapeType.CIRCLE_FIELD -> {
                addStyleContentForPolygon(serializer, color)
            }
            ShapeType.DISTANCE -> {
                addStyleContentForLine(serializer, color)
            }
            ShapeType.POI -> {
                addStyleContentForPoi(serializer, color)
            }
            else -> {}
        }
        with(serializer) {
            endTag(null, "Style")
        }
    }

    private fun addStyleContentForLine(serializer: XmlSerializer, color: Int) {
        val colorStringKml = KmlColorUtils.colorToStringKML(color)
        with(serializer) {
            startTag(null, "LineStyle")
            startTag(null, "color")
            text(colorStringKml)
            endTag(null, "color")
            startTag(null, "width")
            text("2")
            endTag(null, "width")
            endTag(null, "LineStyle")
        }
    }

    /**
     * POI styles have no color element. Instead, the color without its alpha part is appended to
     * the icon address.
     */
    private fun addStyleContentForPoi(serializer: XmlSerializer, color: Int) {
        val url = "https://map-marker.example/" + KmlColorUtils.colorToStringNoAlpha(color)
        with(serializer) {
            startTag(null, "IconStyle")
            startTag(null, "Icon")
            startTag(null, "href")
            text(url)
            endTag(null, "href")
            endTag(null, "Icon")
            endTag(null, "IconStyle")
        }
    }

    /**
     * The outline uses the plain KML color and the fill uses the alpha variant, with both fill and
     * outline switched on.
     */
    private fun addStyleContentForPolygon(serializer: XmlSerializer, color: Int) {
        val colorStringKml = KmlColorUtils.colorToStringKML(color)
        val colorStringKmlWithAlpha: String = KmlColorUtils.colorToStringWithAlphaKML(color)
        with(serializer) {
            startTag(null, "LineStyle")
            startTag(null, "color")
            text(colorStringKml)
            endTag(null, "color")
            startTag(null, "width")
            text("2")
            endTag(null, "width")
            endTag(null, "LineStyle")
            startTag(null, "PolyStyle")
            startTag(null, "color")
            text(colorStringKmlWithAlpha)
            endTag(null, "color")
            startTag(null, "fill")
            text("1")
            endTag(null, "fill")
            startTag(null, "outline")
            text("1")
            endTag(null, "outline")
            endTag(null, "PolyStyle")
        }
    }

    /**
     * Must yield the same id as the loop in generateKml: type name, an underscore, then the KML
     * color string. It falls back to Color.GREEN when the group or its color is null.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun getMeasureStyleId(measure: ShareableMeasureInterface):String{
        val group = measure.shareableGetGroup()
        val groupColor = if(group?.shareableGetColor() == null) Color.GREEN else Color.parseColor(measure.shareableGetGroup()!!.shareableGetColor()!!)
        return measure.shareableGetType().name + "_" + KmlColorUtils.colorToStringKML(groupColor)
    }

    fun createString(models:List<ShareableMeasureInterface>):String{
        val writer = StringWriter()

        generateKml(writer, models)

        return writer.toString()
    }

    /**
     * The caller owns the writer, which is not closed here.
     */
    fun generateKml(writer: Writer, models:List<ShareableMeasureInterface>) {
        val serializer = Xml.newSerializer()
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
        serializer.setOutput(writer)
        with(serializer) {
            startDocument("UTF-8", null)
            startTag(null, "kml")
            attribute(null, "xmlns", "http://www.opengis.net/kml/2.2")
            startTag(null, "Document")
        }

        // Only the keys are used; they record which style ids have already been written, so each
        // Style appears once.
        val styleMeasureTypes = mutableMapOf<String, String>()

        // All styles are written before any Placemark, including styles for measures that the next
        // loop skips. For example, two AREA measures in one group share a single style, while an
        // AREA and a DISTANCE in that group get two.
        for((i, measure) in models.withIndex()){
            val group = measure.shareableGetGroup()
            val groupColor = if(group?.shareableGetColor() == null) Color.GREEN else Color.parseColor(models[i].shareableGetGroup()!!.shareableGetColor()!!)
            val color = KmlColorUtils.colorToStringKML(groupColor)
            val styleId = models[i].shareableGetType().name + "_" + color

            if (styleMeasureTypes[styleId] == null) {
                addStyle(serializer, models[i].shareableGetType(), styleId, groupColor)
                styleMeasureTypes[styleId] = styleId
            }
        }

        // A Placemark is written only when its geometry can be built. AREA needs a non-empty first
        // ring, DISTANCE needs a non-empty point list, and CIRCLE_FIELD needs both a center and a
        // radius. POI is always written, and other types never are.
        for (measure in models) {
            when (measure.shareableGetType()) {
                ShapeType.AREA -> {
                    val lists = (measure.shareableGetCoordinates() as List<List<LatLngType>>).toMutableList()
                    if (lists.isNotEmpty() && lists[0].isNotEmpty()) {
                        addPlaceMark(serializer, measure)
                    }
                }
                ShapeType.DISTANCE -> {
                    val linecoord = measure.shareableGetCoordinates() as List<LatLngType>
                    if (linecoord.isNotEmpty()) {
                        addPlaceMark(serializer, measure)
                    }
                }
                ShapeType.CIRCLE_FIELD -> {
                    if(measure.shareableGetCenter() != null && measure.shareableGetRadius() != null)
                        addPlaceMark(serializer, measure)
                }
                ShapeType.POI -> {
                    addPlaceMark(serializer, measure)
                }
                else -> {}
            }
        }
        // endDocument closes any tags still open and flushes the serializer's output into the
        // writer.
        with(serializer) {
            endTag(null, "Document")
            endTag(null, "kml")
            endDocument()
        }
    }

    /**
     * use closes the FileWriter even when generation throws.
     */
    fun streamToFile(file:File, models:List<ShareableMeasureInterface>) {
        FileWriter(file).use { writer ->
            generateKml(writer, models)
        }
    }

    /**
     * The stream stays open; the caller has to close it.
     */
    fun streamToFile(outputStream:OutputStream, models:List<ShareableMeasureInterface>) {
        val outputStreamWriter = OutputStreamWriter(outputStream)
        generateKml(outputStreamWriter, models)
    }
}
