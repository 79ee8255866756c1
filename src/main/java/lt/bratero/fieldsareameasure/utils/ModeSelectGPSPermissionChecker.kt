/*
 * Requests fine and coarse location through Dexter before opening a drawing mode from the mode
 * select dialog. Once both are granted, it either opens the mode directly or, when
 * gpsGrantedListener is set, hands that listener a callback that opens it. If any permission is
 * denied, nothing happens and the dialog listener is not notified.
 */
package lt.bratero.fieldsareameasure.utils

import android.Manifest
import android.app.Activity

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import lt.bratero.fieldsareameasure.dialogs.ModeSelectDialog
import lt.bratero.fieldsareameasure.models.ModeItemModel

class ModeSelectGPSPermissionChecker {

    val context: Activity

    constructor(context: Activity) {
        this.context = context
    }

    /**
     * Receives the open-mode action as a function; the mode opens only if and when the listener
     * invokes it.
     */
    var gpsGrantedListener: ((() -> Unit) -> Unit)? = null

    fun check(item: ModeItemModel, mode: ModeSelectDialog.ShapeType, listener: ModeSelectDialog.OnModeSelectDialogListener?) {

        Dexter.withActivity(context)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            if (gpsGrantedListener == null){
                                ModeSelectDialog.showDrawingMode(context, item, mode, listener)

                            }else {
                                gpsGrantedListener?.invoke {
                                    ModeSelectDialog.showDrawingMode(context, item, mode, listener)
                                }
                            }
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        // Proceeds to the system request with no rationale shown.
                        token.continuePermissionRequest()
                    }

                }).check()
    }
}
