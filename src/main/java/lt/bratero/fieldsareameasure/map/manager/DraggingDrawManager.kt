/*
 * Turns a long press followed by a drag on a Google map into a freehand traced line, and passes
 * its simplified points to onSelectionEnd. onMapMotionEvent drives everything. ACTION_DOWN records
 * the origin and schedules draggyRunnable. If the finger stayed close, that runnable activates
 * drawing, blocks map panning and vibrates. Each active ACTION_MOVE appends to a blue polyline and
 * shows an instruction marker only while the finger sits on its starting pixel. ACTION_UP
 * simplifies the line in pixel space before delivering it, and every gesture ends in cancelDrag.
 * attach must run before any event, because hostInterface and mapScroller are lateinit.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator

import kotlin.math.pow

import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toMercator
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.distance

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LineString
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier

class DraggingDrawManager(val context: Context) {

    /**
     * Supplies the map and the side effects of a drag: setDragging blocks map drags and vibrates,
     * and cancelDrag unblocks them.
     */
    interface DraggingDrawHostInterface {
        val map: GoogleMap
        fun blockMapDragEvents()
        fun unblockMapDragEvents()
        fun vibrate()
    }

    protected lateinit var hostInterface: DraggingDrawHostInterface
    protected lateinit var mapScroller: CenterLocationBasedMapScroller

    fun attach(hostInterface: DraggingDrawHostInterface) {
        this.hostInterface = hostInterface
        mapScroller = CenterLocationBasedMapScroller(hostInterface.map, CalculationsHelper())
    }

    /**
     * Invoked only on ACTION_UP while active and after a polyline exists, with the Douglas-Peucker
     * reduced points rather than every traced point.
     */
    var onSelectionEnd: ((List<LatLng>) -> Unit)? = null

    /**
     * Set on ACTION_DOWN, refreshed on ACTION_MOVE and cleared by cancelDrag; the pixel versions
     * feed the press-delay distance check and the label placement.
     */
    var originPoint: LatLng? = null
    var originPointPx: Point? = null
    var currentPoint: LatLng? = null

    var currentPointPx: Point? = null
    /**
     * True only between setDragging and cancelDrag; gates both polyline drawing on move and
     * delivery on release.
     */
    var active: Boolean = false

    var addedPointsPolyline: Polyline? = null

    /**
     * Bound to the main looper, so draggyRunnable runs on the UI thread alongside the map calls it
     * triggers.
     */
    var handler: Handler = Handler(Looper.getMainLooper())

    val iconGenerator = IconGenerator(context)

    var marker: Marker? = null

    /**
     * Holds the text last rendered into the marker icon, so showInitialLabel regenerates the
     * bitmap only when the text changes.
     */
    var markerLabel: String? = null

    var initInstruction: String = context.getString(R.string.map_drag_to_draw_instruction)

    /**
     * Removing the pending runnable first stops a queued draggyRunnable from re-activating drawing
     * after this reset; the null checks let it run again without error.
     */
    fun cancelDrag() {
        handler.removeCallbacks(draggyRunnable)
        originPointPx = null
        originPoint = null
        currentPoint = null
        currentPointPx = null
        active = false
        marker?.remove()
        marker = null
        addedPointsPolyline?.remove()
        addedPointsPolyline = null
        hostInterface.unblockMapDragEvents()
        mapScroller.endScroll()
    }

    /**
     * The label is shown only when both pixel positions are known; draggyRunnable can also reach
     * here with them null.
     */
    fun setDragging() {
        active = true
        hostInterface.blockMapDragEvents()
        hostInterface.vibrate()
        if (originPointPx != null && currentPointPx != null) {
            val map = hostInterface.map
            val p = map.projection
            showInitialLabel(p)
        }
    }

    // Runs after the press delay: starts dragging unless the finger already moved too far.
    val draggyRunnable: Runnable = Runnable {
        val current = currentPointPx
        val origin = originPointPx
        if (current != null && origin != null) {
            val dst = ((current.x - origin.x.toDouble()).pow(2) + (current.y - origin.y.toDouble()).pow(
                2
            )).pow(0.5)
            // Movement during the press delay is measured as the straight-line distance from
            // origin to current in pixels, e.g. a move of (3, 4) gives 5, compared with getPx(30);
            // a larger move is treated as a pan and drawing never starts.
            if (dst > getPx(30)) {
                cancelDrag()
            } else {
                setDragging()
            }
        } else {
            // Without both pixel positions there is nothing to measure, so drawing starts
            // unconditionally.
            setDragging()
        }
    }

    fun onMapMotionEvent(
        motionEvent: MotionEvent
    ): Boolean {
        // ANDing actionMasked with action yields actionMasked, because the masked bits are a
        // subset of the raw action bits.
        when (motionEvent.actionMasked.and(motionEvent.action)) {
            MotionEvent.ACTION_DOWN -> {
                val p = hostInterface.map.projection
                originPointPx = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
                originPoint = p.fromScreenLocation(originPointPx!!)
                // Current starts as a copy of origin, so if no move arrives before the delay,
                // draggyRunnable measures a distance of 0 and starts drawing.
                currentPointPx = Point(originPointPx!!.x, originPointPx!!.y)

                currentPoint = LatLng(originPoint!!.latitude, originPoint!!.longitude)
                handler.removeCallbacks(draggyRunnable)
                // A 300 ms press delay; the preceding removal keeps at most one runnable pending
                // per gesture.
                handler.postDelayed(draggyRunnable, 300)
            }

            MotionEvent.ACTION_MOVE -> {
                val p = hostInterface.map.projection
                currentPointPx = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
                currentPoint = p.fromScreenLocation(currentPointPx!!)

                // Positions are tracked even before activation so draggyRunnable can measure
                // movement during the delay; returning false leaves the event to the map.
                if (!active) {
                    return false
                }
                val orignPoint = this.originPoint
                if (orignPoint != null) {
                    createUpdateDraggyBoiPolygon(orignPoint, currentPoint!!, p)
                } else {
                    cancelDrag()
                }
            }


            // A second finger or a system cancel abandons the drawing without calling
            // onSelectionEnd.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_CANCEL -> {
                cancelDrag()
            }

            MotionEvent.ACTION_UP -> {
                if (active) {
                    addedPointsPolyline?.let { poly ->
                        val p = hostInterface.map.projection
                        // Simplification is done in screen pixels.
                        val pxLatLngInMercator: List<Coordinate> =
                            MyGeoUtils.transform(poly.points) {
                                p.toScreenLocation(it).let {
                                    Coordinate(
                                        it.x.toDouble(), it.y.toDouble()
                                    )
                                }
                            }
                        // The first active move creates the polyline with a single point, so lines
                        // under two points skip simplification; tolerance 2.0 is in screen pixels.
                        val simplified = if (pxLatLngInMercator.size >= 2) {
                            val factory = GeometryFactory()
                            val line = LineString(
                                CoordinateArraySequence(
                                    pxLatLngInMercator.toTypedArray()
                                ), factory
                            )
                            val lineBounds: Geometry =
                                DouglasPeuckerSimplifier.simplify(line, 2.0)

                            // Converting back truncates each coordinate to an int pixel before
                            // unprojecting, so results snap to whole screen pixels.
                            MyGeoUtils.transform(lineBounds.coordinates.toList()) {
                                p.fromScreenLocation(Point(it.x.toInt(), it.y.toInt()))
                            }
                        } else {
                            MyGeoUtils.transform(pxLatLngInMercator) {
                                p.fromScreenLocation(Point(it.x.toInt(), it.y.toInt()))
                            }
                        }
                        onSelectionEnd?.invoke(simplified)
                    }
                }
                // Runs whether or not drawing was active, ending every gesture and unblocking map
                // drags.
                cancelDrag()
            }
        }
        // Always false so the map still receives events; panning is suppressed through the host
        // instead.
        return false
    }


    fun createUpdateDraggyBoiPolygon(
        orign: LatLng, current: LatLng, projection: Projection
    ) {
        // Closed ring of the rectangle spanned by origin and current, ending on orign as
        // LinearRing requires.
        val latLng = mutableListOf(
            orign, LatLng(
                orign.latitude, current.longitude
            ), LatLng(
                current.latitude, current.longitude
            ), LatLng(
                current.latitude, orign.longitude
            ), orign
        )
        // The first call creates the polyline from current alone; later calls copy its points,
        // append current and reassign the whole list.
        if (addedPointsPolyline == null) {
            addedPointsPolyline = hostInterface.map.addPolyline(PolylineOptions().apply {
                add(current)
                width(getPx(4).toFloat())
                color(Color.BLUE)
                zIndex(500f)
            })
        } else {
            addedPointsPolyline?.points = addedPointsPolyline!!.points.toMutableList().apply {
                add(current)
            }
        }

        // Pixel points are integers, so a distance under 0.1 means the same pixel: (100,200)
        // against (100,200) gives 0 and keeps the label, while (100,201) gives 1 and removes the
        // marker below.
        if (originPointPx != null && currentPointPx != null && originPointPx!!.distance(
                currentPointPx!!
            ) < 0.1
        ) {
            showInitialLabel(projection)
            return
        }
        marker?.remove()
        marker = null

        val factory = GeometryFactory()
        val line = LinearRing(
            CoordinateArraySequence(
                MyGeoUtils.transform(latLng) { it.toMercator() }.toTypedArray()
            ), factory
        )
        val poly = Polygon(
            line, emptyArray(), factory
        )

        val coorCenter: Coordinate = poly.centroid.coordinate
        coorCenter.toLatLng()
    }

    /**
     * Requires currentPointPx to be non-null. Anchors the label getPx(30) pixels above the finger,
     * creating a styled marker on the first call; later calls re-render the icon only when the
     * text differs and then move the marker.
     */
    fun showInitialLabel(projection: Projection) {
        val originWithOffset = Point(currentPointPx!!.x, currentPointPx!!.y - getPx(30))
        val latLngWithOffset = projection.fromScreenLocation(originWithOffset)

        // Compared before markerLabel is overwritten, so it reflects whether the previously
        // rendered text matches.
        val sameLabel = initInstruction == markerLabel
        markerLabel = initInstruction
        if (marker == null) {
            iconGenerator.setRotation(0)
            iconGenerator.setTextAppearance(R.style.AppTextAppearance_Marker)
            iconGenerator.setBackground(
                ContextCompat.getDrawable(
                    context, R.drawable.map_marker_transparent
                )
            )
            context.getString(R.string.select_display_language)
            val icon = iconGenerator.makeIcon(markerLabel)
            marker = hostInterface.map.addMarker(
                MarkerOptions().position(latLngWithOffset).icon(
                    BitmapDescriptorFactory.fromBitmap(icon)
                ).zIndex(501f)
            )
            // A freshly created marker already has the correct icon and position, so the update
            // path below is skipped.
            return
        }
        if (!sameLabel) {
            marker?.setIcon(
                BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(markerLabel))
            )
        }
        marker!!.position = latLngWithOffset
    }

}
