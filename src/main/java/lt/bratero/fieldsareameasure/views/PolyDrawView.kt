/*
 * Draws two sets of polylines on a custom View: a main outline and a buffer outline, each in its
 * own stroke colour. Geometry inputs are flattened by extractLineStrings into line strings, turned
 * into per-line coordinate lists through MyGeoUtils.transform, and stored in coordinates or
 * buffer. Each setter then calls invalidate so that onDraw repaints both sets. Coordinate x and y
 * are used directly as pixel positions, with no scaling in this view.
 */
package lt.bratero.fieldsareameasure.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryCollection
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon

class PolyDrawView : View {

    val paint = Paint().apply {
        color = 0xffEE2222.toInt()
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    val buffPaint = Paint().apply {
        color = 0xff22EE22.toInt()
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }
    val ssspt = Paint().apply {
        color = 0xffEE22EE.toInt()
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Each inner list is one separate polyline; the setters replace the whole reference rather
     * than editing it.
     */
    var coordinates: List<List<Coordinate>> = mutableListOf()
    var buffer: List<List<Coordinate>> = mutableListOf()

    fun setPoly(coords: List<List<Coordinate>>) {
        this.coordinates = coords
        invalidate()
    }

    fun setPoly(coords: Geometry) {
        val list = extractLineStrings(coords)
        // The lambda turns each line string's coordinate sequence into a plain list of
        // coordinates.
        this.coordinates = MyGeoUtils.transform(list) {
            it.coordinateSequence.toCoordinateArray().toList()
        }
        invalidate()
    }

    fun setBuffer(coords: Geometry) {
        val list = extractLineStrings(coords)

        this.buffer = MyGeoUtils.transform(list) {
            it.coordinateSequence.toCoordinateArray().toList()
        }
        invalidate()
    }

    /**
     * Recursively collects rings and lines; points and other geometry types add nothing, so they
     * can yield an empty list. A polygon with two holes gives three entries, exterior first.
     * MultiPolygon must be checked before GeometryCollection because in JTS it is a subclass,
     * though both branches recurse the same way.
     */
    fun extractLineStrings(geometry: Geometry): List<LineString> {
        val lineStrings = mutableListOf<LineString>()

        when (geometry) {
            is Polygon -> {
                // Add exterior ring of the polygon
                lineStrings.add(geometry.exteriorRing)

                // Add interior rings (holes) of the polygon
                for (i in 0 until geometry.numInteriorRing) {
                    lineStrings.add(geometry.getInteriorRingN(i))
                }
            }

            is MultiPolygon -> {
                // Process each polygon in the multipolygon
                for (i in 0 until geometry.numGeometries) {
                    val subPolygon = geometry.getGeometryN(i)
                    lineStrings.addAll(extractLineStrings(subPolygon)) // Recurse for nested polygons
                }
            }

            is GeometryCollection -> {
                // Process each geometry in the collection
                for (i in 0 until geometry.numGeometries) {
                    val subGeometry = geometry.getGeometryN(i)
                    lineStrings.addAll(extractLineStrings(subGeometry)) // Recurse for nested collections
                }
            }

            is LineString -> {
                // If it's a LineString, just add it
                lineStrings.add(geometry)
            }
        }

        return lineStrings
    }

    /**
     * Sets the buffer directly from ready coordinate lists, skipping geometry flattening.
     */
    fun setPolyBuffer(coords: List<List<Coordinate>>) {
        this.buffer = coords
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        draw(coordinates, canvas, paint)
        // Drawn second, so the buffer appears on top where the two overlap.
        draw(buffer, canvas, buffPaint)
    }

    /**
     * Paths are never closed with close(); rings look closed because JTS rings repeat their first
     * coordinate at the end.
     */
    fun draw(points: List<List<Coordinate>>, canvas: Canvas, paint: Paint) {
        points.forEach { list ->
            val path = Path()
            list.forEachIndexed { pointIndex, point ->
                if (pointIndex == 0) {
                    path.moveTo(point.x.toFloat(), point.y.toFloat())
                } else {
                    path.lineTo(point.x.toFloat(), point.y.toFloat())
                }
                // Runs after every point, so the last call draws the full polyline; a one-point
                // list only draws a moveTo path.
                canvas.drawPath(path, paint)
            }
        }
    }
}
