package unnamed

import android.content.Context
import android.os.Bundle

import com.aldeto.feedme.api.ApiClient
import com.aldeto.feedme.dialogs.FeedBackDialogFragment
import com.aldeto.feedme.java_interfaces.OnReactionInterface

/**
 * Receives the feedback prompt's reactions: a sent feedback is posted to the feedback server with
 * the app's version; a dismissal sends nothing.
 */
class FeedMeListener : OnReactionInterface {
    override fun onFeedBackReaction(context: Context, reaction: FeedBackDialogFragment.REACTION, bundle: Bundle?) {
        if (reaction == FeedBackDialogFragment.REACTION.FEEDBACK_BUTTON && bundle != null) {
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            ApiClient().postFeedBack(context, bundle, appVersion)
        }
    }
}
