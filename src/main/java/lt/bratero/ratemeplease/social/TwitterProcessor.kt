/*
 * Opens Twitter pages through view intents, either a profile URL built from Const.TWITTER_BASE and
 * an id or a tweet-compose URL carrying encoded text and a link. The tweet intent goes to an
 * installed app whose package starts with com.twitter when one resolves; otherwise the system
 * picks a handler.
 */
package lt.bratero.ratemeplease.social

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import java.net.URLEncoder
import lt.bratero.ratemeplease.Const

class TwitterProcessor {
    val TAG: String = "TwitterProcessor"
    var context: Context
    val TWITTER_TWEET_REQUEST: Int = 234

    constructor(context: Context) {
        this.context = context;
    }

    public enum class REACTION{ DISMISS, CANCEL_BUTTON, FOLLOW_BUTTON, TWEET_BUTTON }


    fun openProfileIntent(appId: String) {
        var intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(Const.TWITTER_BASE+ appId))
        context.startActivity(intent)
    }



    fun sendTweetIntent(tweetMessage: String, appId: String) {
        // Message and link are URL-encoded as UTF-8, so spaces or an ampersand in the text cannot
        // break the query string.
        var message = String.format(Const.TWITTER_BASE+"intent/tweet?text=%s&url=%s", URLEncoder.encode(tweetMessage, "UTF-8"), URLEncoder.encode(Const.TWITTER_BASE+appId, "UTF-8"));

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(message))
        for (info: ResolveInfo in context.packageManager.queryIntentActivities(intent, 0)) {
            // If several packages match, the last one returned by the query wins.
            if (info.activityInfo.packageName.lowercase().startsWith("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName);
            }
        }
        context.startActivity(intent);
    }
}
