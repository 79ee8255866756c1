/*
 * Prompts the user to update the app, deciding whether to do so by comparing the installed version
 * code with a remotely configured one. showIfTriggered reads the package info and the configured
 * value and calls show only when both version checks pass; show builds a non-cancelable dialog
 * that logs analytics for each button.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieComposition

import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.analytics.FirebaseAnalytics

object UpdateDialog {

    fun show(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(R.string.update_now) { dialog, _ ->
                FirebaseAnalytics.sendUpdateUpdatePressed()
                // The market scheme opens the store app; if no activity handles it, the web store
                // URL for the same package is tried instead.
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${context.packageName}")
                        )
                    )
                } catch (anf: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        )
                    )
                }
                dialog.dismiss()
            }.setNegativeButton(R.string.later) { dialog, _ ->
                FirebaseAnalytics.sendUpdateCancel()
                dialog.dismiss()
            }.setCancelable(false).create()

        // The dialog is shown, and its presented event logged, only inside the load callback, so
        // show can return before the dialog appears.
        LottieComposition.Factory.fromRawFile(context, R.raw.servisas_loop) { composition ->
            FirebaseAnalytics.sendUpdateDialogPresented()
            dialog.show()
        }
    }


    fun showIfTriggered(context: Context): Boolean {
        // A missing package gives null, which makes the method return false.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(
                context.packageName, 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        val configVersionCode = FireConfigs.getUpdateDialogVersionCode()

        return if (packageInfo != null) {

            val versionCode = packageInfo.versionCode

            // 176 is the build's own version code
            if (176 < configVersionCode && versionCode < configVersionCode) {
                show(context)
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}
