/*
 * Turns a list of shape models into one KML document string: a fixed header, one placemark per
 * polygon, line or point in list order, then a fixed footer. makeKML picks a generator for each
 * Shape, escapes text and converts model colors to KML strings through KmlColorUtils, with a
 * default for each type. Polygons and lines share createCoordinatesString for their vertex lists.
 * A point may be preceded by a Style element that its placemark references by id. Each call
 * rebuilds the text from scratch.
 */
package lt.aldeto.libraries.shape_import_android.generators

import android.graphics.Color
import lt.aldeto.libraries.shape_import_android.ShapeImport.Shape
import lt.aldeto.libraries.shape_import_android.intefaces.LatLngInterface
import lt.aldeto.libraries.shape_import_android.models.ShapeModel
import lt.aldeto.libraries.shape_import_android.utils.KmlColorUtils

object KmlMaker {
    fun makeKML(models: List<ShapeModel>): String {
        // The string grows by concatenation, so the header must come first and the footer last,
        // with every placemark between them.
        var result = generateHeader()
        models.forEach {
            val type = it.type
            when (type) {
                Shape.POLYGON -> {
                    // The polygon outline takes secondaryColor and the alpha-aware fill takes
                    // primaryColor, and each falls back to green when null.
                    result += generatePolygon(
                        escapeXml(it.name),
                        escapeXml(it.description),
                        it.coordinates,
                        it.uniqueId,
                        KmlColorUtils.colorToStringKML(it.secondaryColor ?: Color.GREEN),
                        KmlColorUtils.colorToStringWithAlphaKML(it.primaryColor ?: Color.GREEN)
                    )
                }
                Shape.LINE -> {
                    // A line uses only primaryColor, falling back to white, as its stroke color.
                    result += generateLine(
                        escapeXml(it.name), escapeXml(it.description), it.coordinates, it.uniqueId,
                        KmlColorUtils.colorToStringKML(it.primaryColor ?: Color.WHITE)
                    )
                }
                Shape.POINT -> {
                    // An icon link exists only when the model has a primary color; otherwise the
                    // point gets no Style or styleUrl.
                    val pointLink = if (it.primaryColor != null) {
                        "https://map-marker.example/" + KmlColorUtils.colorToStringNoAlpha(
                            it.primaryColor ?: Color.WHITE
                        )
                    } else {
                        null
                    }
                    
                    // Name and description are passed unescaped because generatePoi escapes them
                    // itself, which avoids double escaping. The model must have at least one
                    // coordinate, or indexing element 0 throws.
                    result += generatePoi(
                        it.name, it.description, it.coordinates[0],
                        pointLink,
                        KmlColorUtils.colorToStringNoAlpha(it.primaryColor ?: Color.WHITE)
                    )
                }
                // Models of type NONE add nothing to the output.
                Shape.NONE -> {
                    // no type found, continue
                }
            }
        }
        
        result += generateFooter()
        return result
    }
    
    private fun createCoordinatesString(
        coordinatesList: List<LatLngInterface>,
        figureType: Shape
    ): String {
        // An empty list returns early, which also guards the index 0 read in the polygon branch
        // below.
        if (coordinatesList.isEmpty()) {
            return ""
        }
        var result = ""
        coordinatesList.forEach {
            // KML expects longitude before latitude, with altitude fixed at 0, so lat 54.7 and lng
            // 25.3 give "25.3,54.7,0".
            result += it.longitude.toString() +
                    "," +
                    it.latitude +
                    ",0\n"
            
        }
        
        // Repeating the first vertex closes the ring, so three vertices produce four coordinate
        // lines.
        if (figureType == Shape.POLYGON) {
            result += coordinatesList[0].longitude.toString() +
                    "," +
                    coordinatesList[0].latitude +
                    ",0\n"
        }
        return result
    }
    
    private fun generateHeader(): String {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n" +
                "<Document>\n"
    }
    
    private fun generateFooter(): String {
        return "</Document>\n" +
                "</kml>\n"
    }
    
    /**
     * The ampersand must be replaced first; otherwise the "&lt;" made by a later replace would
     * become "&amp;lt;".
     */
    private fun escapeXml(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    
    private fun generatePoi(
        name: String,
        description: String,
        coordinate: LatLngInterface,
        poinLink: String?,
        poiColor: String
    ): String {
        var result = ""
        
        // The style id is the color string itself, so points with the same color produce Style
        // elements with the same id.
        if (poinLink != null) {
            val link = "           <href>${poinLink}</href> \n"
            result += "<Style id=\"${poiColor}\">" +
                    "   <IconStyle> \n" +
                    "       <Icon> \n" +
                    link +
                    "       </Icon> \n" +
                    "   </IconStyle> \n" +
                    "</Style>\n"
        }
        
        result += "<Placemark> \n" +
                "   <name>${escapeXml(name)}</name> \n" +
                "   <description>${escapeXml(description)}</description>\n"
        
        // The styleUrl points back to the Style written above by prefixing the same id with "#".
        result += if (poinLink != null) {
            "<styleUrl>#${poiColor}</styleUrl> \n"
        } else {
            ""
        }
        
        result += "   <Point>\n" +
                "       <coordinates>\n" +
                "${coordinate.longitude},${coordinate.latitude},0\n" +
                "       </coordinates>\n" +
                "   </Point> \n" +
                "</Placemark>"
        return result
    }
    
    private fun generateLine(
        name: String,
        description: String,
        coordinates: List<LatLngInterface>,
        uniqueId: String,
        fillColor: String?
    ): String {
        
        // Builds the LineStyle color element, using opaque white "ffffffff" when no color is
        // given.
        var strokeColor = "           <color>"
        if (fillColor != null) {
            strokeColor += fillColor
        } else {
            strokeColor += "ffffffff"
        }
        strokeColor += "</color>\n"
        
        // Name and description arrive already escaped from makeKML. The model's uniqueId is stored
        // in an ExtendedData entry named uniqueId, and the stroke width is 3.
        return "<Placemark>\n" +
                "   <name>${name}</name>\n" +
                "   <ExtendedData>\n" +
                "       <Data name=\"uniqueId\">\n" +
                "           <value>${uniqueId}</value>\n" +
                "       </Data>\n" +
                "   </ExtendedData>\n" +
                "   <Style>\n" +
                "       <LineStyle>\n" +
                strokeColor +
                "           <width>3</width>\n" +
                "       </LineStyle>\n" +
                "   </Style>\n" +
                "   <description>${description}</description>\n" +
                "   <LineString>\n" +
                "       <coordinates>\n" +
                createCoordinatesString(coordinates, Shape.LINE) +
                "       </coordinates>\n" +
                "    </LineString>\n" +
                "</Placemark>\n"
    }
    
    private fun generatePolygon(
        name: String,
        description: String,
        coordinates: List<LatLngInterface>,
        uniqueId: String,
        lineColor: String?,
        fillColor: String?
    ): String {
        // Builds the outline color element, with the same white fallback as lines.
        var strokeColor = "           <color>"
        strokeColor += if (lineColor != null) {
            lineColor
        } else {
            "ffffffff"
        }
        strokeColor += "</color>\n"
        
        // Differs from a line in several ways: outline width 2, a PolyStyle with outline and fill
        // enabled, a "5500FF00" fill when none is given, and coordinates nested in
        // outerBoundaryIs/LinearRing as a closed ring.
        return "<Placemark>\n" +
                "   <name>${name}</name>\n" +
                "   <ExtendedData>\n" +
                "       <Data name=\"uniqueId\">\n" +
                "           <value>${uniqueId}</value>\n" +
                "       </Data>\n" +
                "   </ExtendedData>\n" +
                "   <Style>\n" +
                "       <LineStyle>\n" +
                strokeColor +
                "           <width>2</width>\n" +
                "       </LineStyle>\n" +
                "       <PolyStyle>\n" +
                "           <outline>1</outline>\n" +
                "           <fill>1</fill>\n" +
                "           <color>${fillColor ?: "5500FF00"}</color>\n" +
                "       </PolyStyle>\n" +
                "   </Style>\n" +
                "   <description>${description}</description>\n" +
                "   <Polygon>\n" +
                "      <outerBoundaryIs>\n" +
                "        <LinearRing>\n" +
                "          <coordinates>\n" +
                createCoordinatesString(coordinates, Shape.POLYGON) +
                "          </coordinates>\n" +
                "        </LinearRing>\n" +
                "      </outerBoundaryIs>\n" +
                "    </Polygon>\n" +
                "</Placemark>\n"
    }
}
