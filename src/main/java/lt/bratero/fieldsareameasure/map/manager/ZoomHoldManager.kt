/*
 * Turns two image views into zoom buttons that zoom once on a tap and repeatedly, with growing
 * steps, while held. A press schedules the first tick after 250 ms; each tick reposts itself every
 * tick milliseconds, asks the camera manager to zoom by currStep and then enlarges currStep.
 * Releasing before the first tick runs counts as a tap and calls the click callback instead.
 * zoomHoldStateFlow reports true once holding starts and false on release or cancel. attachViews
 * must run before any touch handling, since the views and handler are lateinit.
 */
package lt.bratero.fieldsareameasure.map.manager

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.MutableStateFlow
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManagerInterface

class ZoomHoldManager(
    val cameraManager: CameraManagerInterface,
) {

    var zoomHoldStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Milliseconds between repeats, also passed to mapZoomInstantChange.
     */
    var tick = 100
    var step = 0.07f
    /**
     * Shared by both buttons and reset to step on each press; with the defaults the ticks zoom by
     * 0.07, 0.095, 0.12 and so on.
     */
    var currStep = step
    var stepIncrease = 0.025f
    var onZoomInClick: (() -> Unit)? = null
    var onZoomOutClick: (() -> Unit)? = null

    lateinit var zoomIn: AppCompatImageView
    lateinit var zoomOut: AppCompatImageView
    /**
     * Stays true until the first tick runs, which is how ACTION_UP tells a tap from a hold.
     */
    var firstTickZoomIn = true
    var firstTickZoomOut = true

    lateinit var handlerTick: Handler

    fun scheduleZoomIn(delay: Long) {
        handlerTick.postDelayed(zoomInRunnable, delay)
    }

    var zoomInRunnable: Runnable = Runnable {
        // Reposting first keeps the loop going; only removeCallbacks on release or cancel stops
        // it.
        scheduleZoomIn(tick.toLong())
        if (firstTickZoomIn) {
            zoomHoldStateFlow.tryEmit(true)
        }
        firstTickZoomIn = false
        zoomIn.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        cameraManager.mapZoomInstantChange(currStep, tick)
        currStep += stepIncrease
    }


    fun scheduleZoomOut(delay: Long) {
        handlerTick.postDelayed(zoomOutRunnable, delay)
    }

    var zoomOutRunnable: Runnable = Runnable {
        scheduleZoomOut(tick.toLong())
        if (firstTickZoomOut) {
            zoomHoldStateFlow.tryEmit(true)
        }
        firstTickZoomOut = false
        zoomOut.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        cameraManager.mapZoomInstantChange(-currStep, tick)
        currStep += stepIncrease
    }

    fun attachViews(zoomIn: AppCompatImageView, zoomOut: AppCompatImageView) {
        this.zoomIn = zoomIn
        this.zoomOut = zoomOut
        // Ties ticks to the calling thread's looper; myLooper() is null on a thread without one,
        // and the !! then throws.
        handlerTick = Handler(Looper.myLooper()!!)
        this.zoomIn.setOnTouchListener { v, event -> onZoomInTouch(event!!) }
        this.zoomOut.setOnTouchListener { v, event -> onZoomOutTouch(event!!) }
    }

    fun onZoomInTouch(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                currStep = step
                firstTickZoomIn = true
                // Clearing any pending tick first prevents two loops running at once after a
                // repeated press.
                handlerTick.removeCallbacks(zoomInRunnable)
                // The 250 ms delay is the window in which a release still counts as a tap.
                scheduleZoomIn(250)
            }
            MotionEvent.ACTION_UP -> {
                handlerTick.removeCallbacks(zoomInRunnable)
                zoomHoldStateFlow.tryEmit(false)
                if (firstTickZoomIn) {
                    onZoomInClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handlerTick.removeCallbacks(zoomInRunnable)
                zoomHoldStateFlow.tryEmit(false)
            }
        }
        // Returning false leaves the event unconsumed so the view's own touch handling still runs.
        return false
    }

    fun onZoomOutTouch(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                currStep = step
                firstTickZoomOut = true
                handlerTick.removeCallbacks(zoomOutRunnable)

                // Same tap window as zoom in; zoom out mirrors it with a negated step.
                scheduleZoomOut(250)
            }
            MotionEvent.ACTION_UP -> {
                handlerTick.removeCallbacks(zoomOutRunnable)
                zoomHoldStateFlow.tryEmit(false)
                if (firstTickZoomOut) {
                    onZoomOutClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handlerTick.removeCallbacks(zoomOutRunnable)
                // Cancel stops the loop but never fires the click callback.
                zoomHoldStateFlow.tryEmit(false)
            }
        }
        return false
    }
}
