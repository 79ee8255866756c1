/*
 * Shows the camera tracking mode as a round image button and turns clicks into requests to follow
 * the user's location. A camera manager reports mode changes through onChangedOperationMode, which
 * picks the icon, the visibility and the error tint. The button is hidden in NOT_FOLLOWING, shows
 * a 2D label for FOLLOWING_2D and FOLLOWING_NORTH, and a 3D label for FOLLOWING_3D.
 * attachToCameraManager wires the click handler and the mode listener, and detachFromCameraManager
 * undoes both, so the two calls must be paired.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.color.MaterialColors
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.manager.camera.CameraManagerInterface

class NaviLocation2D3DButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : AppCompatImageView(context, attrs, defStyleAttr), BaseCameraManager.CameraTrackingModeChangedListener {

    /**
     * Consulted on each click after myLocationButtonClickedListener. Returning false ends the
     * click before the camera manager is asked to follow.
     */
    var onMyLocationClickDispatcher: (() -> Boolean)? = null
    /**
     * Receives true when follow(true, true) returns false in a tracking mode. Receives false in
     * UNAVAILABLE, where follow is never called.
     */
    var onMyLocationFailedListener: ((Boolean) -> Unit)? = null
    var myLocationButtonClickedListener: (() -> Unit)? = null

    /**
     * Resolved once in init from the theme's colorOnError. It is read only by the UNAVAILABLE
     * branch, as the icon tint.
     */
    var colorError: Int

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context,
        attrs,
        0
    )

    init {
        setImageResource(R.drawable.ict_my_location)
        setBackgroundResource(R.drawable.clickable_circle_surface)
        colorError = MaterialColors.getColor(this, R.attr.colorOnError)
        scaleType = ScaleType.CENTER
        isClickable = true
        isFocusable = true

        // Layout previews show the visible 3D state. At runtime the button starts hidden as
        // NOT_FOLLOWING until a manager is attached.
        if (!isInEditMode) {
            onChangedOperationMode(BaseCameraManager.Mode.NOT_FOLLOWING)
        } else {
            onChangedOperationMode(BaseCameraManager.Mode.FOLLOWING_3D)
        }
    }

    fun attachToCameraManager(cameraManager: CameraManagerInterface) {
        cameraManager.addCameraTrackingModeChangedListener(this)
        // Syncs the icon to the manager's current mode right away, so it is correct before any
        // change is reported.
        onChangedOperationMode(cameraManager.getMode())
        setOnClickListener {
            myLocationButtonClickedListener?.invoke()
            onMyLocationClickDispatcher?.let { dispatcher ->
                if (!dispatcher()) return@setOnClickListener
            }
            // The mode is read when the click happens, not when the button is attached. Every
            // tracking mode, NOT_FOLLOWING included, makes the same follow(true, true) call.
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
                // No follow attempt is made here; the failure listener only gets false.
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
        // Reset on every mode so that leaving UNAVAILABLE restores the normal background and an
        // untinted icon.
        setBackgroundResource(R.drawable.clickable_circle_surface)
        clearColorFilter()
        when (mode) {
            BaseCameraManager.Mode.NOT_FOLLOWING -> {
                visibility = GONE
                setImageResource(R.drawable.ict_my_location)
            }
            BaseCameraManager.Mode.FOLLOWING_2D -> {
                visibility = VISIBLE
                setImageResource(R.drawable.ict_2d_label)
            }
            BaseCameraManager.Mode.FOLLOWING_NORTH -> {
                visibility = VISIBLE
                setImageResource(R.drawable.ict_2d_label)
            }
            BaseCameraManager.Mode.FOLLOWING_3D -> {
                visibility = VISIBLE
                setImageResource(R.drawable.ict_3d_label)
            }
            // Visibility is not touched here and stays as the previous mode left it. Coming from
            // NOT_FOLLOWING, for example, the button stays hidden even though it is tinted.
            BaseCameraManager.Mode.UNAVAILABLE -> {
                setColorFilter(colorError)
                setImageResource(R.drawable.ict_my_location)
                setBackgroundResource(R.drawable.clickable_circle_disabled)
            }
        }
    }
}
