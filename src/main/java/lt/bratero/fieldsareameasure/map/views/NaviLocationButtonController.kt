/*
 * Keeps two map buttons in step with a camera manager's tracking mode and turns their clicks into
 * camera commands. attachToView stores the manager and buttons, registers as a tracking-mode
 * listener and pushes the current mode at once. detachFromView unregisters, clears the click
 * handlers and drops all three references. onChangedOperationMode forwards each mode to both
 * buttons and remembers the last mode other than NOT_FOLLOWING. The location button uses that
 * remembered mode to resume following.
 */
package lt.bratero.fieldsareameasure.map.views

import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager.CameraTrackingModeChangedListener
import lt.bratero.fieldnavigator.ui.main.map.manager.camera.BaseCameraManager.Mode

@Deprecated("not ready to use within Fields area measure")
class NaviLocationButtonController : CameraTrackingModeChangedListener {

    var cameraManager: BaseCameraManager? = null

    var modeControlButton: NaviLocation2D3DButton? = null

    var naviLocationButton: NaviLocationButton? = null

    /**
     * Starts at FOLLOWING_3D, so a location-button click before any mode event resumes 3D
     * following.
     */
    var lastModeBeforeUntracking: Mode = BaseCameraManager.Mode.FOLLOWING_3D

    fun attachToView(cameraManager: BaseCameraManager,
                     modeControlButton: NaviLocation2D3DButton,
                     naviLocationButton: NaviLocationButton) {
        this.cameraManager = cameraManager
        this.modeControlButton = modeControlButton
        this.naviLocationButton = naviLocationButton

        cameraManager.addCameraTrackingModeChangedListener(this)
        // Runs after registration so the buttons and lastModeBeforeUntracking reflect the
        // manager's current mode before any event arrives.
        onChangedOperationMode(cameraManager.mode)

        modeControlButton.setOnClickListener { _ ->
            modeControlButton.myLocationButtonClickedListener?.invoke()
            // Reads the field, not the parameter, so once detachFromView clears it a late click
            // does nothing.
            this.cameraManager?.let { cM ->
                when (cM.mode) {
                    // The button toggles tilt: from FOLLOWING_2D or FOLLOWING_NORTH it calls
                    // switchTilt(true), and from FOLLOWING_3D it calls switchTilt(false).
                    Mode.FOLLOWING_2D -> {
                        cM.switchTilt(true)
                    }
                    Mode.FOLLOWING_3D -> {
                        cM.switchTilt(false)
                    }
                    Mode.FOLLOWING_NORTH -> {
                        cM.switchTilt(true)
                    }
                    Mode.NOT_FOLLOWING,
                    Mode.UNAVAILABLE -> {
                        // Nothing to do
                    }
                }
            }
        }

        naviLocationButton.setOnClickListener { _ ->
            naviLocationButton.myLocationButtonClickedListener?.invoke()
            this.cameraManager?.let { cM ->
                when (lastModeBeforeUntracking) {
                    Mode.FOLLOWING_2D -> {
                        cM.follow(true, false)
                    }
                    Mode.FOLLOWING_3D -> {
                        cM.follow(true, true)
                    }
                    Mode.FOLLOWING_NORTH -> {
                        // FOLLOWING_NORTH resumes with the same arguments as FOLLOWING_2D.
                        cM.follow(true, false)
                    }
                    Mode.NOT_FOLLOWING,
                    Mode.UNAVAILABLE -> {
                        // Nothing to do
                    }
                }
            }
        }
    }

    /**
     * Unregisters the manager passed in, not the stored field, so callers must pass the same
     * manager given to attachToView.
     */
    fun detachFromView(cameraManager: BaseCameraManager) {
        cameraManager.removeCameraTrackingModeChangedListener(this)
        modeControlButton?.setOnClickListener(null)
        naviLocationButton?.setOnClickListener(null)
        this.cameraManager = null
        modeControlButton = null
        naviLocationButton = null
    }

    override fun onChangedOperationMode(mode: Mode) {
        // NOT_FOLLOWING is skipped so the mode before untracking survives; UNAVAILABLE is still
        // stored.
        if (mode != Mode.NOT_FOLLOWING) {
            lastModeBeforeUntracking = mode
        }
        modeControlButton?.onChangedOperationMode(mode)
        naviLocationButton?.onChangedOperationMode(mode)
    }

}
