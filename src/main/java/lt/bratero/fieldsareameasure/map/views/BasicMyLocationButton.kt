/*
 * Round map button whose icon and tint mirror the camera manager's tracking mode, and whose click
 * asks the manager to change mode. attachToCameraManager registers the button as a tracking-mode
 * listener, so each mode change arrives through onChangedOperationMode and restyles it. The click
 * handler reads the current mode and calls follow, cancelFollowing or resetBearingAndTilt. Three
 * optional callbacks let the host observe clicks, veto them, or learn of failures, and
 * detachFromCameraManager removes both the listener and the click handler.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.color.MaterialColors

import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager

class BasicMyLocationButton : AppCompatImageView, BaseCameraManager.CameraTrackingModeChangedListener {

    var myLocationButtonClickedListener: (() -> Unit)? = null
    /**
     * Returning false stops the click before any mode change; returning true, or leaving this
     * null, lets the click go ahead.
     */
    var onMyLocationClickDispatcher: (() -> Boolean)? = null
    /**
     * Receives false when location is unavailable and true when a follow request was refused.
     */
    var onMyLocationFailedListener: ((Boolean) -> Unit)? = null
    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    var colorInactive: Int = 0
    var colorFollowing: Int = 0
    var colorTilted: Int = 0
    var bgColorUnavailable: Int = 0

    /**
     * Each constructor body calls this after Kotlin has run the property initializers below, so
     * the resolved colours are not reset to zero. The colours must be set before
     * onChangedOperationMode runs, because it tints with them.
     */
    fun init(){
        colorInactive = MaterialColors.getColor(this, R.attr.colorOnSurface)
        colorFollowing = MaterialColors.getColor(this, R.attr.colorPrimary)
        colorTilted = MaterialColors.getColor(this, R.attr.colorSecondary)
        bgColorUnavailable = MaterialColors.getColor(this, R.attr.colorError)

        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        scaleType = ScaleType.CENTER
        isClickable = true
        isFocusable = true
        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
    }

    fun attachToCameraManager(cameraManager: CameraManager) {
        cameraManager.addCameraTrackingModeChangedListener(this)

        // Matches the current mode at once instead of waiting for the next change.
        onChangedOperationMode(cameraManager.getMode())
        setOnClickListener {
            myLocationButtonClickedListener?.invoke()
            // The click listener has already run even when the dispatcher vetoes the click.
            if(onMyLocationClickDispatcher?.invoke() == false){
                return@setOnClickListener
            }
            val mode = cameraManager.mode
            when(mode) {
                BaseCameraManager.Mode.UNAVAILABLE -> {
                    onMyLocationFailedListener?.invoke(false)
                    return@setOnClickListener
                }
                BaseCameraManager.Mode.NOT_FOLLOWING -> {
                    if(!cameraManager.follow(false, false)) {
                        onMyLocationFailedListener?.invoke(true)
                        return@setOnClickListener
                    }
                }
                // FOLLOWING_2D and FOLLOWING_NORTH send the same follow(true, true) request; the
                // manager decides the resulting mode.
                BaseCameraManager.Mode.FOLLOWING_2D -> {
                    if(!cameraManager.follow(true, true)) {
                        onMyLocationFailedListener?.invoke(true)
                        return@setOnClickListener
                    }
                }
                BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                    if(!cameraManager.follow(true, true)) {
                        onMyLocationFailedListener?.invoke(true)
                        return@setOnClickListener
                    }
                }
                // From 3D, a click stops following and flattens the camera without calling follow.
                BaseCameraManager.Mode.FOLLOWING_3D -> {
                    cameraManager.cancelFollowing()
                    cameraManager.resetBearingAndTilt()
                    return@setOnClickListener
                }

            }
        }
    }

    fun detachFromCameraManager(cameraManager: CameraManager) {
        // Pass the same manager used in attachToCameraManager, or the listener stays registered.
        setOnClickListener(null)
        cameraManager.removeCameraTrackingModeChangedListener(this)
    }

    override fun onChangedOperationMode(mode: BaseCameraManager.Mode) {
        // The background is reset on every call because only UNAVAILABLE swaps in the disabled
        // one, which would otherwise carry over into later modes.
        setBackgroundResource(R.drawable.clickable_circle_surface)
        when(mode){
            BaseCameraManager.Mode.NOT_FOLLOWING -> {
                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_my_location)
            }
            BaseCameraManager.Mode.FOLLOWING_2D -> {
                setColorFilter(colorFollowing)
                setImageResource(R.drawable.ict_my_location_not_tilted)
            }
            BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                setColorFilter(colorFollowing)
                setImageResource(R.drawable.ict_my_location_filled)
            }
            BaseCameraManager.Mode.FOLLOWING_3D -> {
                setColorFilter(colorTilted)
                setImageResource(R.drawable.ict_my_location_tilted)
            }
            BaseCameraManager.Mode.UNAVAILABLE -> {

                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_my_location)
                setBackgroundResource(R.drawable.clickable_circle_disabled)
            }
        }
    }
}
