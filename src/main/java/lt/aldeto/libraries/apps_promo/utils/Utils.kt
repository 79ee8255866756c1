/*
 * Stateless Android helpers that convert a pixel length to density-independent pixels and check
 * whether a package is installed.
 */
package lt.aldeto.libraries.apps_promo.utils

import android.content.Context
import android.content.pm.PackageManager

object Utils {
    fun convertPixelsToDp(px: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // Divides by density relative to the 160 dpi baseline, e.g. 300 px at 480 dpi gives 300 /
        // 3 = 100 dp.
        return px / (metrics.densityDpi / 160f)
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        var installed = false
        try {
            // A missing package throws NameNotFoundException, skipping the assignment so the
            // result stays false.
            packageManager.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return installed
    }
}
