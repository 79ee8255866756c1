/*
 * Builds a view intent for the calling app's store listing, targeted at the store package only
 * when that package is installed.
 */
package lt.bratero.ratemeplease

import android.content.Context
import android.content.Intent
import android.net.Uri

import lt.bratero.ratemeplease.utils.getGooglePlayUri
import lt.bratero.ratemeplease.utils.isPackageExists

object AppIntents {

    fun createGooglePlayIntent(context: Context): Intent {
        val packageName = context.packageName
        val googlePlayUri: Uri = getGooglePlayUri(packageName)
        return Intent(Intent.ACTION_VIEW, googlePlayUri).apply {
            // Otherwise no package is set, so any app that handles the URI may open it.
            if(isPackageExists(context, Const.GOOGLE_PLAY_PACKAGE_NAME)){
                setPackage(Const.GOOGLE_PLAY_PACKAGE_NAME)
            }
        }
    }
}
