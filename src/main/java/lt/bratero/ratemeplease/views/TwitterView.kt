/*
 * Builds the Twitter panel the same way as the Facebook one. It inflates its layout, tints the
 * tweet and follow button backgrounds with the Twitter brand colour, and sets the subtitle, button
 * labels and close text from strings.
 */
package lt.bratero.ratemeplease.views

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import lt.bratero.ratemeplease.R
import lt.bratero.ratemeplease.abs.AbsContentView
import lt.bratero.ratemeplease.utils.tintCompat

class TwitterView(context: Context) : AbsContentView(context) {
    init {
        inflate(context, R.layout.rateme_twitter_view_2, this)
        // tint buttons
        val brandColor = ContextCompat.getColor(context, R.color.rateme_twitter_brand)
        // One resolved colour serves both buttons so they always match; the apply result is
        // discarded.
        findViewById<LinearLayout>(R.id.tweetButton).background.apply {
            tintCompat(brandColor)
        }
        findViewById<LinearLayout>(R.id.followButton).background.apply {
            tintCompat(brandColor)
        }

        // These lookups rely on the views that the inflate call above added.
        findViewById<TextView>(R.id.subtitle).text = strings.getLetsKeepInTouch(context)
        findViewById<TextView>(R.id.followTx).text = strings.getFollowUs(context)
        findViewById<TextView>(R.id.tweetTx).text = strings.getTweet(context)
        findViewById<Button>(R.id.skipButton).text = strings.getClose(context)
    }

}
