/*
 * Builds an ACTION_SEND intent with the app name as subject, puts a link in EXTRA_TEXT or a file
 * in EXTRA_STREAM, and wraps it in a chooser titled with the share-button string.
 */
package lt.bratero.fieldsareameasure.measurement_import.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import lt.bratero.fieldsareameasure.R

/**
 * Opens the system share chooser for a link or a file, as MeasureShareManager does.
 */
object ShareIntentLauncher {

    fun shareTextFragment(context: Context, url: String) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.g_share_btn)))
    }

    fun shareFile(context: Context, uri: Uri) {
        val share = Intent(Intent.ACTION_SEND)
        // The wildcard type lets receivers of any file type appear in the chooser.
        share.type = "*/*"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the chosen app read access to the uri; without it, the receiver could not open
        // the shared content.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        context.startActivity(Intent.createChooser(share, context.getString(R.string.g_share_btn)))
    }
}
