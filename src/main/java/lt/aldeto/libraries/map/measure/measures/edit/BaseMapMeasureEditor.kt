/*
 * Base for measure editors: it holds the measure, the map and a MarkerMovingFacade, and passes
 * touch events and marker clicks straight to that facade. During construction it registers itself
 * as the facade's markersProvider, so the facade asks this editor for marker icon sizes.
 * Subclasses can override the fixed sizes given here. mHistory holds edit history of type H, and
 * subclasses may replace it.
 */
package lt.aldeto.libraries.map.measure.measures.edit

import android.graphics.Point
import android.view.MotionEvent
import lt.aldeto.libraries.map.measure.measures.MapMeasure
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.aldeto.libraries.map.measure.measures.edit.history.BaseMeasureHistory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.GoogleMap

abstract class BaseMapMeasureEditor<T : MapMeasure<*>, H>(val mMeasure: T, val mMap: GoogleMap, val mMarkerMovingFacade: MarkerMovingFacade)
    : MapMeasureEditorInterface<T>, MarkerMovingFacade.MarkerListProvider {

    open var mHistory: BaseMeasureHistory<H> = BaseMeasureHistory()


    override fun down(event: MotionEvent) {
        mMarkerMovingFacade.down(event)
    }

    override fun move(event: MotionEvent) {
        mMarkerMovingFacade.move(event)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return mMarkerMovingFacade.onMarkerClick(marker)
    }

    /**
     * actionMasked strips the pointer index bits, so multi-touch down events match the constants.
     */
    fun onTouch(event: MotionEvent) {
       // A second finger going down is passed to down() as well, which cancels a pending drag.
       // Cancel events and other extra-pointer events fall into else and are ignored.
       when (event.actionMasked) {
           MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> { down(event) }
           MotionEvent.ACTION_UP -> { up(event) }
           MotionEvent.ACTION_MOVE -> { move(event) }
           else -> {}
       }
    }

    override fun up(event: MotionEvent) {
        mMarkerMovingFacade.up(event)
    }

    init {
        // Runs after mHistory's initializer; the facade receives this object before any subclass
        // constructor has finished.
        mMarkerMovingFacade.markersProvider = this
    }

    override fun getMarkerIconSize(marker: Marker, inedx: Int): Pair<Point, Float> {
        // Every marker gets the same size, whatever its index.
        return Pair(Point(20, 20), 0F)
    }

    override fun getSelectedMarkerIconSize(): Pair<Point, Float> {
        return Pair(Point(30, 60), 1F)
    }
}
