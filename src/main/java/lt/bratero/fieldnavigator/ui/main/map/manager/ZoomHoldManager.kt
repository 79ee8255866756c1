/*
 * Turns press-and-hold on two zoom buttons into repeated camera zoom steps, and turns a short tap
 * into a click callback. attachViews must run before any touch handling, because it stores the
 * views, creates the Handler and routes each button's touch events to its handler. ACTION_DOWN
 * posts the first tick after 250 ms. Each tick then reposts itself every 200 ms, clears the
 * first-tick flag, gives haptic feedback and changes zoom by ±0.1. Release or cancel removes
 * pending ticks, and release fires the click callback only if no tick has run yet.
 */
package lt.bratero.fieldnavigator.ui.main.map.manager

import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.mcxiaoke.koi.ext.onTouchEvent
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.CameraManagerInterface

class ZoomHoldManager(
    val cameraManager: CameraManagerInterface
) {
    var onZoomInClick: (() -> Unit)? = null
    var onZoomOutClick: (() -> Unit)? = null
    /**
     * Built in attachViews from Looper.myLooper(), so attachViews must be called on a thread that
     * has a looper.
     */
    lateinit var handlerTick: Handler


    lateinit var zoomIn: AppCompatImageView
    lateinit var zoomOut: AppCompatImageView

    var firstTickZoomIn = true
    var firstTickZoomOut = true

    // Repeats zooming in while the button is held
    var zoomInRunnable: Runnable = Runnable {
        // Reposting first keeps the chain going. For example, a 700 ms hold ticks at 250, 450 and
        // 650 ms, which gives 0.3 zoom in total.
        scheduleZoomIn(200)
        firstTickZoomIn = false
        zoomIn.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        cameraManager.mapZoomInstantChange(0.1f, 200)
    }

    fun scheduleZoomIn(delay: Long) {
        handlerTick.postDelayed(zoomInRunnable, delay)
    }

    // Repeats zooming out while the button is held
    var zoomOutRunnable: Runnable = Runnable {
        scheduleZoomOut(200)
        firstTickZoomOut = false

        zoomOut.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        cameraManager.mapZoomInstantChange(-0.1f, 200)
    }

    fun scheduleZoomOut(delay: Long) {
        handlerTick.postDelayed(zoomOutRunnable, delay)
    }

    fun attachViews(zoomIn: AppCompatImageView, zoomOut: AppCompatImageView) {
        this.zoomIn = zoomIn
        this.zoomOut = zoomOut
        handlerTick = Handler(Looper.myLooper()!!)

        this.zoomIn.onTouchEvent { _, event ->
            onZoomInTouch(event)
        }

        this.zoomOut.onTouchEvent { _, event ->
            onZoomOutTouch(event)
        }
    }

    fun onZoomInTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstTickZoomIn = true
                // Clearing before posting keeps a repeated DOWN from starting a second tick chain.
                handlerTick.removeCallbacks(zoomInRunnable)
                scheduleZoomIn(250)
            }
            MotionEvent.ACTION_UP -> {
                handlerTick.removeCallbacks(zoomInRunnable)
                // A release before the first repeat tick counts as a click
                if (firstTickZoomIn) {
                    onZoomInClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handlerTick.removeCallbacks(zoomInRunnable)
            }
        }
        return false
    }

    /**
     * Same flow as onZoomInTouch, using the zoom-out runnable, flag and click callback.
     */
    fun onZoomOutTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                firstTickZoomOut = true
                handlerTick.removeCallbacks(zoomOutRunnable)
                scheduleZoomOut(250)
            }
            MotionEvent.ACTION_UP -> {
                handlerTick.removeCallbacks(zoomOutRunnable)
                // A release before the first repeat tick counts as a click
                if (firstTickZoomOut) {
                    onZoomOutClick?.invoke()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handlerTick.removeCallbacks(zoomOutRunnable)
            }
        }
        return false
    }

}
