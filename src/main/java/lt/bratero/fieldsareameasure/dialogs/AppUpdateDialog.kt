/*
 * Builds a dialog that cannot be dismissed by back press or outside taps, showing the update
 * notice; its only button sends the user to the app's store listing. It tries the store app first,
 * then a web link, and shows a toast if neither can open.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import lt.bratero.fieldsareameasure.R

object AppUpdateDialog {

    fun createAppUpdateDialog(context: Context): AlertDialog {
        val mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(R.layout.dialog_update, null, false)
        // The layout's text is replaced with the restriction description each time the dialog is
        // built.
        view.findViewById<TextView>(R.id.mainText).text = context.getString(R.string.update_version_restriction_description)

        return AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.update_now) { dialogInterface, i ->
                    try {
                        // The market scheme is handled only by an installed store app; without
                        // one, startActivity throws ActivityNotFoundException.
                        val marketIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.packageName)
                        )
                        context.startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        try {
                            // The https listing uses the same package id, so any browser can open
                            // it.
                            context.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                        } catch (e: Exception) {
                            //if even browser not found send toast
                            Toast.makeText(
                                    context,
                                    context.getString(R.string.play_store_not_found),
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                .setCancelable(false)
                .create()
    }
}
