/*
 * Provides a location button that is shown only while the camera follows in 3D and that asks the
 * camera manager to follow when clicked. A camera manager drives its visibility through
 * onChangedOperationMode after attachToCameraManager registers the button. The click path first
 * notifies myLocationButtonClickedListener, then lets onMyLocationClickDispatcher veto, then calls
 * follow(true, true) or reports failure. detachFromCameraManager must be called to drop both the
 * click handler and the registration.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManagerInterface

class NaviLocationButton(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr),
    BaseCameraManager.CameraTrackingModeChangedListener {

    /**
     * A false return from this callback cancels the click before any follow request is made.
     */
    var onMyLocationClickDispatcher: (() -> Boolean)? = null
    /**
     * The Boolean is true when follow(true, true) fails in a tracking mode. It is false in
     * UNAVAILABLE, where follow is skipped.
     */
    var onMyLocationFailedListener: ((Boolean) -> Unit)? = null
    var myLocationButtonClickedListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context,
        attrs,
        0
    )

    init {
        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        scaleType = ScaleType.CENTER
        isClickable = true
        isFocusable = true

        // Hides the button until a manager is attached, because NOT_FOLLOWING maps to GONE.
        onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
    }

    fun attachToCameraManager(cameraManager: CameraManagerInterface) {
        cameraManager.addCameraTrackingModeChangedListener(this)
        // Applies the manager's current mode at once, since the view would otherwise stay hidden
        // until the next change.
        onChangedOperationMode(cameraManager.getMode())
        setOnClickListener {
            myLocationButtonClickedListener?.invoke()
            onMyLocationClickDispatcher?.let { dispatcher ->
                if (!dispatcher()) return@setOnClickListener
            }
            // The mode is fetched on each click. All four tracking modes issue the same
            // follow(true, true) call, and only UNAVAILABLE differs.
            when (cameraManager.getMode()) {
                BaseCameraManager.Mode.NOT_FOLLOWING -> {
                    if (!cameraManager.follow(true, true))onMyLocationFailedListener?.invoke(
                        true
                    )
                }
                BaseCameraManager.Mode.FOLLOWING_2D -> {
                    if (!cameraManager.follow(true, true)) onMyLocationFailedListener?.invoke(
                        true
                    )
                }
                BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                    if (!cameraManager.follow(true, true)) onMyLocationFailedListener?.invoke(
                        true
                    )
                }
                BaseCameraManager.Mode.FOLLOWING_3D -> {
                    if (!cameraManager.follow(true, true)) onMyLocationFailedListener?.invoke(
                        true
                    )
                }
                BaseCameraManager.Mode.UNAVAILABLE -> {
                    onMyLocationFailedListener?.invoke(false)
                }
            }
        }
    }

    fun detachFromCameraManager(cameraManager: CameraManagerInterface) {
        setOnClickListener(null)
        cameraManager.removeCameraTrackingModeChangedListener(this)
    }

    override fun onChangedOperationMode(mode: BaseCameraManager.Mode) {
        // The same background is set for every mode, and the icon is never changed after init.
        setBackgroundResource(R.drawable.clickable_circle_surface)
        when (mode) {
            BaseCameraManager.Mode.NOT_FOLLOWING -> {
                visibility = GONE
            }
            BaseCameraManager.Mode.FOLLOWING_2D -> {
                visibility = GONE
            }
            BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                visibility = GONE
            }
            // FOLLOWING_3D is the only mode that makes this button visible.
            BaseCameraManager.Mode.FOLLOWING_3D -> {
                visibility = VISIBLE
            }
            BaseCameraManager.Mode.UNAVAILABLE -> {
                visibility = GONE
            }
        }
    }
}
