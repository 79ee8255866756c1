/*
 * Shows the camera tracking mode as an icon and tint, and turns taps into mode changes on a
 * CameraManager. Each constructor applies the same image, background and click setup and starts in
 * the NOT_FOLLOWING look. attachToCameraManager must be called before taps do anything: it
 * registers the view as the mode listener, syncs the look to the current mode and installs the
 * click handler. detachFromCameraManager undoes both. Three optional callbacks let the host
 * observe clicks, veto them and learn of failures.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.color.MaterialColors
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManager

class MyLocationButton : AppCompatImageView,
    BaseCameraManager.CameraTrackingModeChangedListener {

    /**
     * Called first on every click, before the dispatcher can stop the handling.
     */
    var myLocationButtonClickedListener: (() -> Unit)? = null
    /**
     * Receives true when a follow call returned false, and false when the mode was UNAVAILABLE.
     */
    var onMyLocationFailedListener: ((followLocation: Boolean)->Unit)? = null
    /**
     * Returning false stops the click after myLocationButtonClickedListener has run; when this is
     * null, every click goes through.
     */
    var onMyLocationClickDispatcher: (()->Boolean)? = null

    constructor(context: Context) : super(context) {
        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        scaleType = ImageView.ScaleType.CENTER
        isClickable = true
        isFocusable = true

        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        scaleType = ImageView.ScaleType.CENTER
        isClickable = true
        isFocusable = true

        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        scaleType = ImageView.ScaleType.CENTER
        isClickable = true
        isFocusable = true

        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
    }


    /**
     * In Kotlin these initializers run after the super call and before each constructor body, so
     * onChangedOperationMode can already use them there. They resolve theme attributes through
     * this view.
     */
    var colorInactive = MaterialColors.getColor(this, R.attr.colorOnSurface)
    var colorFollowing = MaterialColors.getColor(this, R.attr.colorPrimary)
    var colorTilted = MaterialColors.getColor(this, R.attr.colorSecondary)
    var colorError = MaterialColors.getColor(this, R.attr.colorOnError)

    fun attachToCameraManager(cameraManager: CameraManager){
        cameraManager.addCameraTrackingModeChangedListener(this) // Update UI if camera manger mode changed
        onChangedOperationMode(cameraManager.getMode()) // Invoke once to update label color
        setOnClickListener {
            myLocationButtonClickedListener?.invoke()
            onMyLocationClickDispatcher?.let { dispatcher ->
                if(!dispatcher()) return@setOnClickListener
            }
            val followLocation: Boolean
            when(cameraManager.getMode()){
                BaseCameraManager.Mode.NOT_FOLLOWING -> {
                    // The result of follow is negated, so followLocation is true exactly when
                    // follow returned false, and only then is the failure listener told true.
                    // FOLLOWING_2D and FOLLOWING_NORTH do the same with follow(true, true).
                    followLocation = !cameraManager.follow(false, false)
                    if (followLocation){
                        onMyLocationFailedListener?.invoke(true)
                    }
                }

                BaseCameraManager.Mode.FOLLOWING_2D -> {
                    followLocation = !cameraManager.follow(true, true)
                    if (followLocation){
                        onMyLocationFailedListener?.invoke(true)
                    }
                }

                // There is no follow call here: tracking is cancelled, bearing and tilt are reset,
                // and no failure is reported.
                BaseCameraManager.Mode.FOLLOWING_3D -> {
                    cameraManager.cancelFollowing()
                    cameraManager.resetBearingAndTilt()
                }

                BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                    followLocation = !cameraManager.follow(true, true)
                    if (followLocation){
                        onMyLocationFailedListener?.invoke(true)
                    }
                }

                BaseCameraManager.Mode.UNAVAILABLE -> {
                    onMyLocationFailedListener?.invoke(false)
                }
            }
        }
    }

    fun detachFromCameraManager(cameraManager: CameraManager){
        // The click handler is removed first, so taps stop calling into the manager once it is
        // detached.
        setOnClickListener(null)
        cameraManager.removeCameraTrackingModeChangedListener(this)
    }

    override fun onChangedOperationMode(mode: BaseCameraManager.Mode) {
        // The background is reset on every mode change because only UNAVAILABLE swaps in the
        // disabled background. Without this reset, the disabled look would stay after leaving that
        // mode.
        setBackgroundResource(R.drawable.clickable_circle_surface)
        when(mode){
            BaseCameraManager.Mode.NOT_FOLLOWING -> {
                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_my_location)
            }

            BaseCameraManager.Mode.FOLLOWING_2D -> {
                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_2d_label)
            }

            BaseCameraManager.Mode.FOLLOWING_3D -> {
                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_3d_label)
            }

            BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                setColorFilter(colorInactive)
                setImageResource(R.drawable.ict_2d_label)
            }

            // Only this mode uses colorError; every other mode uses colorInactive.
            BaseCameraManager.Mode.UNAVAILABLE -> {
                setColorFilter(colorError)
                setImageResource(R.drawable.ict_my_location)
                setBackgroundResource(R.drawable.clickable_circle_disabled)
            }
        }
    }
}
