/*
 * Checks and requests the coarse and fine location permissions. requestLocation first waits for
 * ActivityDrawer's unblock observable to emit on the main thread. It then either reports an
 * existing grant or asks through Dexter, telling the listener whether a system dialog was shown.
 * An error from the observable is logged to Crashlytics and reported as a denial.
 */
package lt.bratero.fieldsareameasure.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer

object FAMPermissions {

    val LOCATION_PERMISSIONS = listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

    fun isLocationGranted(context: Context): Boolean {
        return checkPermissions(LOCATION_PERMISSIONS, context)
    }


    /**
     * Holds the most recent subscription so it can be disposed from outside; each requestLocation
     * call overwrites it.
     */
    var disposable: Disposable? = null

    fun requestLocation(activity: Activity, listener: OnPermissionRequestListener) {
        val observable = ActivityDrawer.getUnblockLocationRequest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())

        var subscription: Disposable? = null
        // Declared before subscribing so the success lambda can dispose its own subscription after
        // the first emission.
        subscription = observable.subscribe({
            requestLocationInternal(activity, listener)
            // Disposing this subscription stops later emissions from repeating the request.
            subscription?.dispose()
        }, {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            listener.onDenied()
        })
        disposable = subscription
    }

    private fun requestLocationInternal(activity: Activity, listener: OnPermissionRequestListener) {
        if (isLocationGranted(activity)) {
            // Passes false because no permission dialog appeared, so the caller can act at once.
            listener.onGranted(false)
        } else {
            Dexter.withActivity(activity)
                    .withPermissions(LOCATION_PERMISSIONS)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>?, token: PermissionToken?) {
                            // Goes straight to the system request without showing a rationale of
                            // its own.
                            token?.continuePermissionRequest()
                        }

                        override fun onPermissionsChecked(report: MultiplePermissionsReport?) {

                            // Any permission left ungranted, for example fine denied while coarse
                            // is granted, counts as a denial.
                            if (report!!.areAllPermissionsGranted()) {
                                listener.onGranted(true)
                            } else {
                                listener.onDenied()
                            }
                        }

                    })
                    .check()
        }
    }

    interface OnPermissionRequestListener {
        /**@param isDialogShown - true, if dialog is shown and you need to wait for it to dismiss
         * to do your action*/
        fun onGranted(isDialogShown: Boolean)

        fun onDenied()
    }

    /**
     * Returns false at the first denied permission; an empty collection returns true.
     */
    private fun checkPermissions(permissions: Collection<String>, context: Context): Boolean {
        for (s in permissions) {
            if (ContextCompat.checkSelfPermission(context, s) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }
}
