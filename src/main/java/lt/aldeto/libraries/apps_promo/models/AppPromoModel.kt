/*
 * Holds the name, description, store package name and icon of one promoted app.
 */
package lt.aldeto.libraries.apps_promo.models

import android.graphics.drawable.Drawable

data class AppPromoModel(
    val appName: String,
    val appDescription: String,
    val appPackageName: String,
    val appIcon: Drawable
)
