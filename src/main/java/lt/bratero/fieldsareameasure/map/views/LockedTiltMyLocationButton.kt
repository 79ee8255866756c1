/*
 * Shows a round image button whose icon, tint and background mirror a camera manager's tracking
 * mode, and whose click starts or stops following. Until attachToCameraManager is called, it only
 * shows the NOT_FOLLOWING look, and clicks have no handler. Attaching registers the button as a
 * mode listener, syncs the icon at once and installs the click logic. Each click reads the
 * manager's current mode and acts on it. Optional callbacks let outside code observe clicks, veto
 * the default action, or react when location cannot be used. detachFromCameraManager undoes the
 * listener registration and the click handler.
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

class LockedTiltMyLocationButton: AppCompatImageView,
    BaseCameraManager.CameraTrackingModeChangedListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var myLocationButtonClickedListener: (() -> Unit)? = null
    /**
     * This is called after myLocationButtonClickedListener. Returning false skips the mode
     * handling for that click.
     */
    var onMyLocationClickDispatcher: (() -> Boolean)? = null;
    /**
     * The argument is true when following could not start from NOT_FOLLOWING, and false when the
     * mode is UNAVAILABLE.
     */
    var onMyLocationFailedListener: ((newMode: Boolean) -> Unit)? = null

    /**
     * These tints are resolved from the view's theme attributes once, at construction.
     */
    var colorInactive: Int = MaterialColors.getColor(this, R.attr.colorOnSurface);
    var colorFollowing: Int = MaterialColors.getColor(this, R.attr.colorPrimary);
    var colorTilted: Int = MaterialColors.getColor(this, R.attr.colorSecondary);
    var colorError: Int = MaterialColors.getColor(this, R.attr.colorOnError);

    init {

        this.setImageResource(R.drawable.ict_my_location)
        this.setBackgroundResource(R.drawable.clickable_circle_surface);
        this.scaleType = ImageView.ScaleType.CENTER;
        this.isClickable = true
        this.isFocusable = true
        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)

    }

    /**
     * The click handler captures cameraManager and reads its mode on every click, so it always
     * acts on the current mode rather than the mode at attach time.
     */
    fun attachToCameraManager(cameraManager: CameraManager) {
        cameraManager.addCameraTrackingModeChangedListener(this)
        onChangedOperationMode(cameraManager.getMode())
        setOnClickListener {
            myLocationButtonClickedListener?.invoke()
            // The dispatcher may veto the default handling of the click
            if (onMyLocationClickDispatcher != null) {
                if (!onMyLocationClickDispatcher!!()) {
                    return@setOnClickListener
                }
            }

            when (cameraManager.getMode()) {
                BaseCameraManager.Mode.NOT_FOLLOWING -> {
                    // follow reports failure by returning false. The button then tells
                    // onMyLocationFailedListener with true.
                    if (!cameraManager.follow(false, false)) {
                        onMyLocationFailedListener?.invoke(true)
                    }
                }

                BaseCameraManager.Mode.FOLLOWING_NORTH,
                BaseCameraManager.Mode.FOLLOWING_2D,
                BaseCameraManager.Mode.FOLLOWING_3D -> {
                    // A tap in any following mode stops tracking and resets the bearing and tilt,
                    // instead of switching to another follow mode.
                    cameraManager.cancelFollowing()
                    cameraManager.resetBearingAndTilt()
                }

                BaseCameraManager.Mode.UNAVAILABLE -> {
                    onMyLocationFailedListener?.invoke(false)
                }
            }
        };
    }

    fun detachFromCameraManager(cameraManager: CameraManager) {
        setOnClickListener(null)
        cameraManager.removeCameraTrackingModeChangedListener(this)
    }

    override fun onChangedOperationMode(mode: BaseCameraManager.Mode) {
        // The background is reset first because only UNAVAILABLE swaps in the disabled background.
        // Without this reset, leaving UNAVAILABLE would keep the disabled look.
        setBackgroundResource(R.drawable.clickable_circle_surface);
        when (mode) {
            BaseCameraManager.Mode.NOT_FOLLOWING -> {
                setColorFilter(colorInactive);
                setImageResource(R.drawable.ict_my_location)
            }

            BaseCameraManager.Mode.FOLLOWING_2D -> {
                setColorFilter(colorFollowing);
                setImageResource(R.drawable.ict_my_location_not_tilted)
            }

            BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                setColorFilter(colorFollowing);
                setImageResource(R.drawable.ict_my_location_filled)
            }

            BaseCameraManager.Mode.FOLLOWING_3D -> {
                setColorFilter(colorTilted);
                setImageResource(R.drawable.ict_my_location_tilted)
            }

            BaseCameraManager.Mode.UNAVAILABLE -> {
                setColorFilter(colorError);
                setImageResource(R.drawable.ict_my_location)
                setBackgroundResource(R.drawable.clickable_circle_disabled);
            }
        }
    }

}
