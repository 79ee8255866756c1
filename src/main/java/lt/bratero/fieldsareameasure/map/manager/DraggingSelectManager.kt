/*
 * Draws a rectangle selection on a Google map from a long press and drag, and reports it when the
 * finger lifts. onMapMotionEvent records where the touch starts and where it is now, both in
 * screen pixels and in map coordinates, then schedules draggyRunnable 300 ms later. If the finger
 * has stayed close, setDragging blocks map drags, vibrates and shows an instruction label. While
 * active, each move redraws the rectangle and its label and lets the map scroller follow the
 * finger; lift passes the rectangle to onSelectionEnd, and cancelDrag clears everything. attach
 * must run before any event, since hostInterface and mapScroller are lateinit.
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
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.ui.IconGenerator

import kotlin.math.hypot

import lt.aldeto.libraries.map.measure.measures.edit.CenterLocationBasedMapScroller
import lt.aldeto.libraries.map.utils.CalculationsHelper
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.map.utils.toLatLng
import lt.aldeto.libraries.map.utils.toMercator
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.coordinates.MyGeoUtils
import lt.bratero.fieldsareameasure.utils.system.distance

import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.LinearRing
import org.locationtech.jts.geom.impl.CoordinateArraySequence

open class DraggingSelectManager(val context: Context) {

    interface DraggingSelectionHostInterface {
        fun blockMapDragEvents()
        fun vibrate()
        val map: GoogleMap
        fun unblockMapDragEvents()
    }

    protected lateinit var hostInterface: DraggingSelectionHostInterface

    /**
     * Receives the rectangle's five points (a closed ring, first point repeated) and true when the
     * gesture selects, that is when it was dragged toward greater longitude or forceSelect is set.
     */
    var onSelectionEnd: ((poly: List<LatLng>, addToSelection: Boolean)->Unit)? = null

    /**
     * True from setDragging until cancelDrag; only then do moves redraw the rectangle and lift
     * report it.
     */
    var active = false

    var originPoint: LatLng? = null
    var originPointPx: Point? = null
    var currentPoint: LatLng? = null
    var currentPointPx: Point? = null
    /**
     * Recomputed on every redraw: true when the current point's longitude exceeds the origin's.
     */
    var select: Boolean = false
    var forceSelect: Boolean = false
        set(value) {
            field = value
            // Redraws at once while active, so the stroke colour and label reflect the new value
            // without waiting for a move.
            if(active){
                createUpdateDraggyBoiPolygon(originPoint!!,currentPoint!!, hostInterface.map.projection)
            }
        }
    var polygon: Polygon? = null
    var marker: Marker? = null
    /**
     * The select value the marker icon was last built for, used to skip rebuilding the bitmap when
     * nothing changed.
     */
    var markerSelectionLast: Boolean? = null
    var markerLabel: String? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    val iconGenerator = IconGenerator(context)
    var selectTerm = context.getString(R.string.g_select_label)
    var deSelectTerm = context.getString(R.string.g_deselect_label)
    var initInstruction = context.getString(R.string.map_select_deselect_instruction)
    var initInstructionForcedSelect = context.getString(R.string.map_select_instruction)


    protected lateinit var mapScroller: CenterLocationBasedMapScroller

    fun attach(hostInterface: DraggingSelectionHostInterface){
        this.hostInterface = hostInterface

        mapScroller = CenterLocationBasedMapScroller(hostInterface.map, CalculationsHelper())
    }

    open fun cancelDrag(){

        // Drops a pending long-press timer so it cannot reactivate the gesture after it has been
        // cancelled.
        handler.removeCallbacks(draggyRunnable)

        originPoint = null
        originPointPx = null
        currentPoint = null
        currentPointPx = null
        active = false
        marker?.remove()
        marker = null
        polygon?.remove()
        polygon = null

        // Hands map dragging back to the host and stops any edge scrolling started during the
        // drag.
        hostInterface.unblockMapDragEvents()
        mapScroller.endScroll()
    }

    open fun setDragging(){
        active = true
        hostInterface.blockMapDragEvents()
        hostInterface.vibrate()

        // The label is placed relative to currentPointPx, so it is shown only when a touch
        // position was recorded.
        if(originPointPx != null && currentPointPx != null){
            showInitialLabel(hostInterface.map.projection)
        }
    }


    /**
     * Runs 300 ms after ACTION_DOWN. If the finger has moved more than getPx(30) pixels, the press
     * is treated as a normal map gesture and cancelled.
     */
    val draggyRunnable = Runnable {

        // With no recorded touch there is nothing to measure, so the gesture activates without the
        // distance check.
        if (currentPointPx == null || originPointPx == null){
            setDragging()
        } else {
            // If getPx(30) returns 30, a move from (100,100) to (130,120) gives hypot(30,20) ≈
            // 36.1, so the press is cancelled.
            if(hypot((currentPointPx!!.x - originPointPx!!.x).toDouble(), (currentPointPx!!.y - originPointPx!!.y).toDouble()) > getPx(30)){
                cancelDrag()
            } else {
                setDragging()
            }
        }

    }

    fun onMapMotionEvent(event: MotionEvent):Boolean {


        // Masking strips the pointer index, so a second finger landing matches ACTION_POINTER_DOWN
        // whichever pointer it is.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {


                val projection = hostInterface.map.projection
                originPointPx = Point(event.x.toInt(), event.y.toInt())
                originPoint = projection.fromScreenLocation(originPointPx)
                // Starting current as a copy of origin makes the distance zero until the finger
                // moves, both for the timer check and for the initial-label check.
                currentPointPx = Point(originPointPx!!.x, originPointPx!!.y)
                currentPoint = LatLng(originPoint!!.latitude, originPoint!!.longitude)

                // Removing first keeps a single timer per press, so a new ACTION_DOWN restarts the
                // 300 ms wait.
                handler.removeCallbacks(draggyRunnable)
                handler.postDelayed(draggyRunnable, 300L)

            }

            MotionEvent.ACTION_MOVE -> {

                val projection = hostInterface.map.projection
                currentPointPx = Point(event.x.toInt(), event.y.toInt())
                // Tracked even before activation, so draggyRunnable can measure how far the finger
                // went during the wait.
                currentPoint = projection.fromScreenLocation(currentPointPx)
                if(active){

                    if(originPoint != null){
                        createUpdateDraggyBoiPolygon(originPoint!!, currentPoint!!, projection)
                        mapScroller.onMarkerMoved(projection, currentPointPx!!)
                    } else {
                        cancelDrag()
                    }

                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                //cancel on second finger landing
                cancelDrag()
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelDrag()
            }
            MotionEvent.ACTION_UP -> {

                // A lift before activation, or before any move has drawn the rectangle, ends
                // without a callback.
                if(active && polygon != null && onSelectionEnd != null){
                    onSelectionEnd!!.invoke(polygon!!.points, select || forceSelect)
                }
                cancelDrag()
            }
        }

        // Always returns false; map gestures are held back through blockMapDragEvents instead.
        return false
    }

    /**
     * Builds an axis-aligned rectangle in latitude and longitude between the two corners. Example:
     * origin (54.0, 25.0) and current (53.9, 25.2) give (54,25), (54,25.2), (53.9,25.2),
     * (53.9,25), (54,25); since 25.0 < 25.2, select is true, the stroke is blue and the label
     * reads the select term.
     */
    fun createUpdateDraggyBoiPolygon(orign: LatLng, current: LatLng, projection: Projection)  {

        val points = mutableListOf(
            orign,
            LatLng(orign.latitude, current.longitude),
            LatLng(current.latitude, current.longitude),
            LatLng(current.latitude, orign.longitude),
            orign
        )

        select = orign.longitude < current.longitude


        // The map polygon is created once per gesture and afterwards updated in place.
        if(polygon == null){
            polygon = hostInterface.map.addPolygon(
                PolygonOptions().apply {
                    this.addAll(
                        points
                    )
                    this.fillColor(Color.TRANSPARENT)
                    this.strokeWidth(getPx(2).toFloat())
                    this.strokeColor(
                        if(select || forceSelect)
                            Color.BLUE
                        else Color.RED
                    )
                    this.zIndex(500f)
                }
            )
        } else {
            polygon!!.apply {
                this.fillColor = Color.TRANSPARENT
                this.points = (points)
                this.strokeWidth = getPx(2).toFloat()
                this.strokeColor =
                    if(select || forceSelect)
                        Color.BLUE
                    else Color.RED
            }
        }

        //pointer has not moved away from the origin yet, keep the initial instruction label
        if(originPointPx is Point && currentPointPx is Point && originPointPx!!.distance(currentPointPx!!) < 0.1){
            showInitialLabel(projection)
            return
        }

        // The label's anchor is the rectangle's centroid, computed by JTS on Mercator-projected
        // points and converted back to latitude and longitude.
        val f = GeometryFactory()
        val linearRing = LinearRing(
            CoordinateArraySequence(
                MyGeoUtils.transform(points){ point ->
                    point.toMercator()
                }.toTypedArray()
            ), f)

        val polygonMerc = org.locationtech.jts.geom.Polygon(
                linearRing,
                emptyArray(),
                f
            )

        val centerPoint = polygonMerc.centroid.coordinate.toLatLng()

        val label = if(select || forceSelect)
            selectTerm
        else
            deSelectTerm

        markerLabel = label

        val previousTerm = if(forceSelect)
            initInstructionForcedSelect
        else
            initInstruction
        // Compares label strings, so this is true only when the select or deselect text equals the
        // instruction text.
        val isInitialInstruction = previousTerm == label


        // The icon generator is styled only when the marker is first created; later icons reuse
        // that style.
        if(marker == null){

            iconGenerator.setRotation(0)
            iconGenerator.setTextAppearance(R.style.AppTextAppearance_Marker)
            iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.map_marker_transparent))

            val bitmap = iconGenerator.makeIcon(markerLabel)
            markerSelectionLast = select
            marker = hostInterface.map.addMarker(MarkerOptions()
                .position(centerPoint)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(501f)
            )

        } else {

            // The bitmap is rebuilt unless the recorded select value is unchanged and the label
            // equals the instruction text.
            if(markerSelectionLast == null || markerSelectionLast != select || !isInitialInstruction){
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(markerLabel)))
                markerSelectionLast = select
            }

            marker?.position = centerPoint
        }

    }

    /**
     * Places the instruction label getPx(30) pixels above the finger; currentPointPx must be set
     * before this is called.
     */
    fun showInitialLabel(projection: Projection){

        val middledPx = Point(currentPointPx!!.x, currentPointPx!!.y - getPx(30))
        val previousTerm = if(forceSelect)
            initInstructionForcedSelect
        else
            initInstruction
        // Checked before markerLabel is overwritten: tells whether the marker already shows the
        // instruction, so switching back from the select or deselect text rebuilds the icon.
        val isInitialInstruction = previousTerm == markerLabel
        markerLabel = if(forceSelect)
            initInstructionForcedSelect
        else
            initInstruction


        val label = markerLabel
        if(marker == null){

            iconGenerator.setRotation(0)
            iconGenerator.setTextAppearance(R.style.AppTextAppearance_Marker)
            iconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.map_marker_transparent))
            context.getString(R.string.select_display_language)

            val bitmap = iconGenerator.makeIcon(label)
            markerSelectionLast = select
            marker = hostInterface.map.addMarker(MarkerOptions()
                .position(projection.fromScreenLocation(middledPx))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(501f)
            )

        } else {

            // Same rule as in createUpdateDraggyBoiPolygon: reuse the icon when the select value
            // is unchanged and the instruction was already shown.
            if(markerSelectionLast == null || markerSelectionLast != select || !isInitialInstruction){
                marker?.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(label)))
                markerSelectionLast = select
            }

            // Moves the label with the finger on every call, even when the icon is reused.
            marker?.position = projection.fromScreenLocation(middledPx)
        }


    }

}
