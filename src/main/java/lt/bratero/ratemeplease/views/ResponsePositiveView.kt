/*
 * Shows the thank-you page after a high rating, with localised text and accent colours. Its follow
 * button opens the store listing and then reports onPlayButtonClick, and its skip button reports
 * onDismiss. The listener is only captured by these click handlers and is not kept as a field.
 */
package lt.bratero.ratemeplease.views

import android.content.Context
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import lt.bratero.ratemeplease.AppIntents
import lt.bratero.ratemeplease.Conf
import lt.bratero.ratemeplease.R
import lt.bratero.ratemeplease.abs.AbsContentView

class ResponsePositiveView(context: Context, listener: PositiveReactionListener) : AbsContentView(context) {
    init {
        inflate(context, R.layout.rateme_dialog_response_positive, this)
        findViewById<TextView>(R.id.pageTitle).text = strings.getThankYou(context)
        findViewById<TextView>(R.id.subtitle).text = strings.getRateMotivation(context)
        findViewById<Button>(R.id.skipButton).text = strings.getNoThanks(context)
        findViewById<Button>(R.id.followButton).text = strings.getRateUs(context)

        // headerLayout
        findViewById<RelativeLayout>(R.id.headerLayout).setBackgroundColor(Conf.ins.accentColor)

        // button color
        findViewById<Button>(R.id.followButton).setTextColor(Conf.ins.accentColor)
        findViewById<Button>(R.id.followButton).setOnClickListener {
            // Show the app in Google Play store
            val intent = AppIntents.createGooglePlayIntent(context)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // launch failures are ignored
            }
            // Runs whether or not the store opened, because launch exceptions are swallowed above.
            // The callback therefore cannot tell success from failure.
            listener.onPlayButtonClick()
        }
        // Skip does nothing itself beyond notifying the listener.
        findViewById<Button>(R.id.skipButton).setOnClickListener {
            listener.onDismiss()
        }

    }

    interface PositiveReactionListener {
        fun onPlayButtonClick()
        fun onDismiss()
    }
}
