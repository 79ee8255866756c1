/*
 * Serializes a list of geometries into a KML document with Android's XmlPullParser serializer,
 * writing to a string, a file or an output stream. generateKml makes two passes over the models.
 * The first pass writes each distinct Style once and adds up the expected coordinate count. The
 * second pass writes one Placemark per non-empty geometry through addPlaceMark, which dispatches
 * to the line, point or polygon writers. Every writer passes a running coordinate counter into
 * addCoordinates and returns the advanced value, so progressListener sees one steadily increasing
 * position against the precomputed total.
 */
package lt.aldeto.libraries.shape_import_android.serialize.serializer

import android.util.Xml

import java.io.File
import java.io.FileWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.io.Writer

import lt.aldeto.libraries.shape_import_android.adapters.CoordinatesAdapter
import lt.aldeto.libraries.shape_import_android.geometries.BaseGeometryInterface
import lt.aldeto.libraries.shape_import_android.geometries.BasePolygonGeometry
import lt.aldeto.libraries.shape_import_android.geometries.CircleGeometry
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry
import lt.aldeto.libraries.shape_import_android.utils.CoordinateManipulationUtil
import lt.aldeto.libraries.shape_import_android.utils.CoordinatesClipper
import lt.aldeto.libraries.shape_import_android.utils.KmlColorUtils
import lt.aldeto.libraries.shape_import_android.utils.ProgressListener

import org.xmlpull.v1.XmlSerializer

import android.util.Log

/**
 * The adapter converts the caller's coordinate type into objects exposing latitude, longitude and
 * a nullable altitude, and back again through parseCoordinate; the clipper adjusts each converted
 * coordinate before it is written.
 */
class KmlMaker<LatLngType>(
        var mCoordinateObjectAdapter: CoordinatesAdapter<LatLngType>,
        var coordinatesClipper: CoordinatesClipper = CoordinatesClipper()
) : SerializerInterface<LatLngType, JOBMaker.JobExtraData> {

  /**
   * Optional; when set, it is called once per written coordinate with the running position and the
   * total computed in generateKml.
   */
  var progressListener: ProgressListener? = null
  /**
   * Built once from the adapter passed at construction, so assigning mCoordinateObjectAdapter
   * later does not change the adapter this helper uses.
   */
  var coordinateManipulationUtil: CoordinateManipulationUtil<LatLngType> = CoordinateManipulationUtil(mCoordinateObjectAdapter)

  /**
   * Writes one coordinates element with a "longitude,latitude,altitude " triple per point, using 0
   * for a missing altitude. Progress for each point is amountFinished plus its index, so a 3-point
   * list starting at 5 reports 5, 6 and 7.
   */
  private fun addCoordinates(serializer: XmlSerializer, coordinatesList: List<LatLngType>, amountFinished: Long, totalCoordinates: Long) {
    serializer.startTag(null, "coordinates")
    coordinatesList.forEachIndexed { pos, measure ->
      val clippedCoordinate = coordinatesClipper.clipCoordinatesTo85(mCoordinateObjectAdapter.convertCoordinate(measure))
      val latitude = clippedCoordinate.latitude
      val longitude = clippedCoordinate.longitude
      val altitude = clippedCoordinate.altitude ?: 0
      serializer.text("${longitude},$latitude,$altitude ")
      progressListener?.progress(amountFinished + pos, totalCoordinates)
    }
    serializer.endTag(null, "coordinates")
  }

  /**
   * Adds radius and center as ExtendedData, and only when the center exists. The center text is
   * separated by ", " and uses 0.0 for a missing altitude. It is not clipped, unlike the
   * coordinates element.
   */
  private fun addExtendedCircleFieldData(serializer: XmlSerializer, measure: CircleGeometry<LatLngType>) {
    val circleMiddlePoint = measure.getCircleGeometryCenter()
    if (circleMiddlePoint != null) {
      val latlong = mCoordinateObjectAdapter.convertCoordinate(circleMiddlePoint)
      val tag1 = "radius"
      val value1 = measure.getCircleGeometryRadius().toString()
      val lastDouble = latlong.altitude ?: 0.0
      val tag2 = "center"
      val value2 = "${latlong.longitude}, ${latlong.latitude}, $lastDouble"
      // mapOf keeps insertion order, so radius is always written before center.
      addExtendedData(serializer, mapOf(tag1 to value1, tag2 to value2))
    }
  }

  /**
   * Each map entry becomes Data name="key" containing a value element; entries are written in the
   * map's iteration order.
   */
  private fun addExtendedData(serializer: XmlSerializer, attributes: Map<String, String>) {
    serializer.startTag(null, "ExtendedData")
    attributes.keys.forEach {
      val value = attributes[it]
      serializer.startTag(null, "Data")
      serializer.attribute(null, "name", it)
      serializer.startTag(null, "value")
      serializer.text(value)
      serializer.endTag(null, "value")
      serializer.endTag(null, "Data")
    }
    serializer.endTag(null, "ExtendedData")
  }

  /**
   * Returns the counter advanced by the number of line points, which matches the per-line total
   * counted in generateKml.
   */
  private fun addLine(serializer: XmlSerializer, lineStringMeasure: LineGeometry<LatLngType>, amountFinished: Long, totalCoordinates: Long): Long {
    val geometryCoordinates = lineStringMeasure.getLineGeometryCoordinates()
    serializer.startTag(null, "LineString")
    addCoordinates(serializer, geometryCoordinates, amountFinished, totalCoordinates)
    serializer.endTag(null, "LineString")
    return amountFinished + geometryCoordinates.size
  }

  /**
   * Name, description and styleUrl come first, then the geometry body. The styleUrl references the
   * id generated in generateKml, so getMeasureStyleId must keep producing the same text as that
   * style id.
   */
  private fun addPlaceMark(serializer: XmlSerializer, measure: BaseGeometryInterface<LatLngType>, amountFinished: Long, totalCoordinates: Long): Long {
    serializer.startTag(null, "Placemark")

    serializer.startTag(null, "name")
    serializer.text(measure.getGeometryName())
    serializer.endTag(null, "name")

    serializer.startTag(null, "description")
    serializer.text(measure.getGeometryDescription())
    serializer.endTag(null, "description")

    serializer.startTag(null, "styleUrl")
    serializer.text("#${getMeasureStyleId(measure)}")
    serializer.endTag(null, "styleUrl")

    // Circles are tested first so that they get their ExtendedData before being written as a
    // polygon.
    val amountAdded = when {
      //geometries that need extra data for circle radius and center coordinates
      measure is CircleGeometry<*> -> {
        addExtendedCircleFieldData(serializer, measure as CircleGeometry<LatLngType>)
        addPolygon(serializer, measure, amountFinished, totalCoordinates)
      }
      else -> {
        when (measure) {
          is PolygonGeometry<*> -> {
            addPolygon(serializer, measure as BasePolygonGeometry<LatLngType>, amountFinished, totalCoordinates)
          }
          is LineGeometry<*> -> {
            addLine(serializer, measure as LineGeometry<LatLngType>, amountFinished, totalCoordinates)
          }
          is PointGeometry<*> -> {
            addPoi(serializer, measure as PointGeometry<LatLngType>, amountFinished, totalCoordinates)
          }
          else -> {
            Log.w("KmlMaker", "Unsupported geometry type")
            return 0L
          }
        }
      }
    }
    serializer.endTag(null, "Placemark")
    return amountAdded
  }

  /**
   * A point is written as a one-element coordinate list, so the counter advances by exactly 1.
   */
  private fun addPoi(serializer: XmlSerializer, poi: PointGeometry<LatLngType>, amountFinished: Long, totalCoordinates: Long): Long {
    val pointCoordinates = listOf(poi.getPointGeometryCoordinates())
    serializer.startTag(null, "Point")
    addCoordinates(serializer, pointCoordinates, amountFinished, totalCoordinates)
    serializer.endTag(null, "Point")
    return amountFinished + pointCoordinates.size
  }

  /**
   * The first ring is the outer boundary and any further rings are holes. Each ring is closed by
   * appending its first coordinate when the first and last points differ in latitude or longitude;
   * altitude is not compared. The precondition that the first ring is non-empty is checked by
   * generateKml before calling here.
   */
  private fun addPolygon(serializer: XmlSerializer, polygonMeasure: BasePolygonGeometry<LatLngType>, amountFinished: Long, totalCoordinates: Long): Long {
    val polygonCoordinatesList = polygonMeasure.getPolygonGeometryCoordinates().toMutableList()
    val boundary = polygonCoordinatesList[0].toMutableList()
    val holes = if (polygonCoordinatesList.size > 1)
      polygonCoordinatesList.subList(1, polygonCoordinatesList.size).toMutableList()
    else
      arrayListOf()
    // Orientation is checked after closing, so the helper receives the ring exactly as it will be
    // written.
    val validatedBoundary = coordinateManipulationUtil.validatePolygonBoundaryOrientation(boundary.apply {
      //add 1st point to the end
      val firstCoordinate = mCoordinateObjectAdapter.convertCoordinate(polygonCoordinatesList[0][0])
      val lastCoordinate = mCoordinateObjectAdapter.convertCoordinate(polygonCoordinatesList[0].last())
      if (firstCoordinate.latitude != lastCoordinate.latitude || firstCoordinate.longitude != lastCoordinate.longitude) add(mCoordinateObjectAdapter.parseCoordinate(firstCoordinate))
    }).toMutableList()
    val validatedHoles = holes.map {
      val firstCoordinate = mCoordinateObjectAdapter.convertCoordinate(it[0])
      val lastCoordinate = mCoordinateObjectAdapter.convertCoordinate(it.last())
      val hole1 = it.toMutableList()
      //add 1st point to the end
      if (firstCoordinate.latitude != lastCoordinate.latitude || firstCoordinate.longitude != lastCoordinate.longitude) hole1.add(mCoordinateObjectAdapter.parseCoordinate(firstCoordinate))
      coordinateManipulationUtil.validatePolygonHoleOrientation(hole1).toMutableList()
    }
    serializer.startTag(null, "Polygon")
    serializer.startTag(null, "outerBoundaryIs")
    serializer.startTag(null, "LinearRing")
    addCoordinates(serializer, validatedBoundary, amountFinished, totalCoordinates)
    // The counter advances by the written ring size, including the closing point. For example, a
    // 4-point open boundary written from 0 ends at 5; an open 3-point hole then adds 4 more,
    // giving 9. closedRingSize counts the same closing point when the totals are computed.
    var amountFinishedTemp = amountFinished + validatedBoundary.size
    serializer.endTag(null, "LinearRing")
    serializer.endTag(null, "outerBoundaryIs")
    validatedHoles.forEach {
      serializer.startTag(null, "innerBoundaryIs")
      serializer.startTag(null, "LinearRing")
      addCoordinates(serializer, it, amountFinishedTemp, totalCoordinates)
      amountFinishedTemp += it.size
      serializer.endTag(null, "LinearRing")
      serializer.endTag(null, "innerBoundaryIs")
    }
    serializer.endTag(null, "Polygon")
    return amountFinishedTemp
  }

  /**
   * The style type must mirror getStringType: circles share the polygon style content because they
   * are written as Polygon elements.
   */
  private fun addStyle(serializer: XmlSerializer, type: BaseGeometryInterface<LatLngType>, styleID: String, color: Int) {
    serializer.startTag(null, "Style")
    serializer.attribute(null, "id", styleID)
    when (type) {
      is LineGeometry<*> -> addStyleContentForLine(serializer, color)
      is PolygonGeometry<*> -> addStyleContentForPolygon(serializer, color)
      is CircleGeometry<*> -> addStyleContentForPolygon(serializer, color) //since circles are converted to polygons
      is PointGeometry<*> -> addStyleContentForPoi(serializer, color)
      else -> {
        Log.w("KmlMaker", "Unsupported geometry type")
      }
    }
    serializer.endTag(null, "Style")
  }

  /**
   * Returns the number of points the ring will have once closed. An open 4-point ring gives 5, an
   * already closed 5-point ring gives 5, and an empty ring gives 0.
   */
  private fun closedRingSize(ring: List<LatLngType>): Long {
    if (ring.isEmpty()) return 0L
    val first = mCoordinateObjectAdapter.convertCoordinate(ring[0])
    val last = mCoordinateObjectAdapter.convertCoordinate(ring.last())
    val closing = if (first.latitude != last.latitude || first.longitude != last.longitude) 1L else 0L
    return ring.size.toLong() + closing
  }

  /**
   * Lines get only an outline color in KML color form and a fixed width of 2.
   */
  private fun addStyleContentForLine(serializer: XmlSerializer, color: Int) {
    val colorCode = KmlColorUtils.colorToStringKML(color)
    serializer.startTag(null, "LineStyle")
    serializer.startTag(null, "color")
    serializer.text(colorCode)
    serializer.endTag(null, "color")
    serializer.startTag(null, "width")
    serializer.text("2")
    serializer.endTag(null, "width")
    serializer.endTag(null, "LineStyle")
  }

  /**
   * The icon href is the base URL followed by the color code without alpha, so points of the same
   * color share one icon address.
   */
  private fun addStyleContentForPoi(serializer: XmlSerializer, color: Int) {
    val colorCode = KmlColorUtils.colorToStringNoAlpha(color)
    val urlPart = "https://map-marker.example/"
    val fullUrl = "$urlPart$colorCode"
    serializer.startTag(null, "IconStyle")
    serializer.startTag(null, "Icon")
    serializer.startTag(null, "href")
    serializer.text(fullUrl)
    serializer.endTag(null, "href")
    serializer.endTag(null, "Icon")
    serializer.endTag(null, "IconStyle")
  }

  /**
   * The outline uses the plain KML color and the fill uses the alpha variant from KmlColorUtils;
   * fill and outline are both switched on.
   */
  private fun addStyleContentForPolygon(serializer: XmlSerializer, color: Int) {
    val lineColor = KmlColorUtils.colorToStringKML(color)
    val polygonColorWithAlpha = KmlColorUtils.colorToStringWithAlphaKML(color)
    serializer.startTag(null, "LineStyle")
    serializer.startTag(null, "color")
    serializer.text(lineColor)
    serializer.endTag(null, "color")
    serializer.startTag(null, "width")
    serializer.text("2")
    serializer.endTag(null, "width")
    serializer.endTag(null, "LineStyle")
    serializer.startTag(null, "PolyStyle")
    serializer.startTag(null, "color")
    serializer.text(polygonColorWithAlpha)
    serializer.endTag(null, "color")
    serializer.startTag(null, "fill")
    serializer.text("1")
    serializer.endTag(null, "fill")
    serializer.startTag(null, "outline")
    serializer.text("1")
    serializer.endTag(null, "outline")
    serializer.endTag(null, "PolyStyle")
  }

  /**
   * Uses the same formula and fallback color as the style ids in generateKml: type name, an
   * underscore, then the KML color string. A null type name becomes the text "null" in both
   * places, so the ids still match.
   */
  private fun getMeasureStyleId(measure: BaseGeometryInterface<LatLngType>): String {
    val groupNumberColorCode = KmlColorUtils.colorToStringKML(measure.getGeometryGroup()?.getGeometryGroupColor() ?: -16711936)//default color green if null
    return getStringType(measure).plus("_").plus(groupNumberColorCode)
  }

  /**
   * additionalData is ignored; the whole document is built in memory and returned.
   */
  override fun createString(models: List<BaseGeometryInterface<LatLngType>>, additionalData: JOBMaker.JobExtraData?): String {
    val stringWriter = StringWriter()
    generateKml(stringWriter, models)
    return stringWriter.toString()
  }

  /**
   * The writer is not closed here, so the caller owns it. Tags must stay balanced in this order:
   * the document starts, kml and Document wrap every Style and Placemark, and then the document
   * ends.
   */
  fun generateKml(writer: Writer, models: List<BaseGeometryInterface<LatLngType>>) {
    val serializer = Xml.newSerializer()
    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
    serializer.setOutput(writer)
    serializer.startDocument("UTF-8", null)
    serializer.startTag(null, "kml")
    serializer.attribute(null, "xmlns", "http://www.opengis.net/kml/2.2")
    serializer.startTag(null, "Document")
    // Used as a set of style ids already written. Each type and color pair is written once, and
    // all styles appear before the first Placemark.
    val addedStyles = mutableMapOf<String, String>()
    var totalCoordinates: Long = 0
    models.forEach { measure ->
      val groupIndex = measure.getGeometryGroup()?.getGeometryGroupColor() ?: -16711936
      val color = KmlColorUtils.colorToStringKML(groupIndex)
      val styleID = "${getStringType(measure)}_$color"
      if (addedStyles[styleID] == null) {
        addStyle(serializer, measure, styleID, groupIndex)
        addedStyles[styleID] = styleID
      }

      // The totals mirror what the writers will emit. Lines of 3 and 2 points give 5, a point
      // gives 1, and a polygon with an open 4-point boundary gives 5. Styles are still written for
      // geometries that the second pass skips as empty.
      totalCoordinates += when (measure) {
        is PolygonGeometry<LatLngType> -> {
          measure.getPolygonGeometryCoordinates().map { closedRingSize(it) }.sum() }
        is LineGeometry<LatLngType> -> { measure.getLineGeometryCoordinates()
                .size
                .toLong() }
        is PointGeometry<LatLngType> -> { 1.toLong() }
        is CircleGeometry<LatLngType> -> { measure.getPolygonGeometryCoordinates().map { closedRingSize(it) }.sum() }
        else -> {
          Log.w("KmlMaker", "Unsupported geometry type")
          0L
        }
      }
    }
    // Each branch returns the new counter. A skipped geometry returns it unchanged, so later
    // placemarks keep correct progress positions.
    var amountFinished: Long = 0
    models.forEach {
      amountFinished = when (it) {
        is PolygonGeometry<LatLngType> -> {
          // A polygon is written only if it has a first ring and that ring has at least one point,
          // because addPolygon indexes both.
          if (it.getPolygonGeometryCoordinates().toMutableList().isNotEmpty() && it.getPolygonGeometryCoordinates().toMutableList()[0].isNotEmpty()) addPlaceMark(serializer, it, amountFinished, totalCoordinates)
          else amountFinished
        }
        is LineGeometry<LatLngType> -> {
          if (it.getLineGeometryCoordinates().isNotEmpty()) addPlaceMark(serializer, it, amountFinished, totalCoordinates)
          else amountFinished
        }
        is PointGeometry<LatLngType> -> addPlaceMark(serializer, it, amountFinished, totalCoordinates)
        is CircleGeometry<LatLngType> -> {
          // Circles without a center or radius are skipped, so their ExtendedData and polygon are
          // never written.
          if (it.getCircleGeometryCenter() != null && it.getCircleGeometryRadius() != null) addPlaceMark(serializer, it, amountFinished, totalCoordinates)
          else amountFinished
        }
        else -> {
          Log.w("KmlMaker", "Unsupported geometry type")
          amountFinished
        }
      }
    }
    serializer.endTag(null, "Document")
    serializer.endTag(null, "kml")
    serializer.endDocument()
  }

  /**
   * Polygons and circles both map to "fields", so they share one style per color.
   */
  fun getStringType(type: BaseGeometryInterface<LatLngType>): String? {
    return when (type) {
      is LineGeometry<*> -> "distance"
      is PolygonGeometry<*> -> "fields"
      is CircleGeometry<*> -> "fields"
      is PointGeometry<*> -> "poi"
      else -> {
        Log.w("KmlMaker", "Unsupported geometry type")
        null
      }
    }
  }

  /**
   * use closes the FileWriter even when serialization throws.
   */
  override fun streamToFile(file: File, models: List<BaseGeometryInterface<LatLngType>>, additionalData: JOBMaker.JobExtraData?) = FileWriter(file).use { generateKml(it, models) }

  /**
   * The stream is left open for the caller; only the OutputStreamWriter is created here.
   */
  override fun streamToFile(outputStream: OutputStream, models: List<BaseGeometryInterface<LatLngType>>, additionalData: JOBMaker.JobExtraData?) = generateKml(OutputStreamWriter(outputStream), models)

}
