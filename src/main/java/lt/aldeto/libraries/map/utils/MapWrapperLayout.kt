package lt.aldeto.libraries.map.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds the map view and shows each touch to its listeners before the map gets it.
 */
open class MapWrapperLayout : FrameLayout {

    private val mapTouchListeners: MutableList<OnMapTouchListener> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    fun addOnMapTouchListener(listener: OnMapTouchListener) {
        mapTouchListeners.add(listener)
    }

    fun removeOnMapTouchListener(listener: OnMapTouchListener) {
        mapTouchListeners.remove(listener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A listener that returns true keeps the touch from the map.
        if (mapTouchListeners.toList().fold(false) { consumed, it -> it.onMapTouch(ev) || consumed }) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    interface OnMapTouchListener {
        fun onMapTouch(motionEvent: MotionEvent): Boolean
    }
}
