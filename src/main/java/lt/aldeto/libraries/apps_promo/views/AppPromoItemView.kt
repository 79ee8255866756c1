/*
 * Shows one promoted app as a row inflated from a layout, and opens that app's store page when
 * tapped. setModel fills in the icon, the name and, if asked, the description. It then sets a
 * click listener that calls openInStore. openInStore first tries a market scheme link and falls
 * back to a web store link.
 */
package lt.aldeto.libraries.apps_promo.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import lt.aldeto.libraries.apps_promo.R
import lt.aldeto.libraries.apps_promo.models.AppPromoModel

class AppPromoItemView(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.apps_promo_item, this)
    }

    private fun getViewIntent(uriString: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
    }

    /**
     * Must run after construction, because the child views it looks up come from the layout
     * inflated in init; passing false sets the description view to GONE instead of filling its
     * text.
     */
    fun setModel(model: AppPromoModel, showDescription: Boolean) {
        findViewById<ImageView>(R.id.appIconImageView).setImageDrawable(model.appIcon)
        findViewById<TextView>(R.id.appNameTextView).text = model.appName
        if (showDescription) findViewById<TextView>(R.id.appDescriptionTextView).text = model.appDescription
        else findViewById<TextView>(R.id.appDescriptionTextView).visibility = View.GONE
        setOnClickListener { openInStore(model) }
    }

    private fun openInStore(model: AppPromoModel) {
        try {
            // Throws ActivityNotFoundException when no installed app handles the market scheme,
            // which sends control to the web link below.
            context.startActivity(getViewIntent("market://details?id=${model.appPackageName}"))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(getViewIntent("https://play.google.com/store/apps/details?id=${model.appPackageName}"))
        }
    }
}
